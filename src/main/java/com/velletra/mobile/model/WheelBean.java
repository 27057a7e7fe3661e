package com.velletra.mobile.model;

import java.io.Serializable;

/**
 * One row picked from a wheel, handed to BirthdaySelectPopupWindow.SelectedListtener.onSelect.
 */
public class WheelBean implements Serializable {
}
