// Stand-in for the photo picker library's com.lidong.photopicker.SelectModel (no registry serves it).
package com.lidong.photopicker;

/**
 * SINGLE returns the first image tapped; MULTI lets the user check up to the maximum and confirm.
 */
public enum SelectModel {
    SINGLE, MULTI
}
