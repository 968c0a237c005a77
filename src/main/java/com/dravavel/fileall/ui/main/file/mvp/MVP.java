/*
 * Declares a View contract with one method, getHolder, through which pages reach the host's
 * AppState.
 */
package com.dravavel.fileall.ui.main.file.mvp;

import app.filelist2.AppState;

/**
 * The FILE tab's MVP contract: its pages (storage list, folder pages) reach the tab's shared state
 * through the parent fragment, which is the View.
 */
public interface MVP {

    interface View {
        AppState getHolder();
    }
}
