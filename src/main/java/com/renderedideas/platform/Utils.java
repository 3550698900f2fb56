/*
 * Adds confirm and showMessage as other names for Utility's showConfirm and showAlert.
 */
package com.renderedideas.platform;

/** Another name for Utility. */
public class Utils extends Utility {
    public static boolean confirm(String title, String msg) {
        return showConfirm(title, msg);
    }

    public static void showMessage(String title, String msg) {
        showAlert(title, msg);
    }
}
