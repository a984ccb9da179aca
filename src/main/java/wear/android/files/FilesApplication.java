package wear.android.files;

import android.app.Application;

import app.util2.MiscUtils;

/**
 * The manifest's application: hands itself to MiscUtils when the app starts.
 */
public class FilesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MiscUtils.application = this;
    }
}
