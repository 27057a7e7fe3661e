// Stand-in for the Luban image compression library's me.shaohui.advancedluban.OnCompressListener (no registry serves it).
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
