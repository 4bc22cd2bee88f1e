/*
 * Declares one injection method, implemented by SingletonC, that fills a MainApp's fields.
 */
package com.telvedex.fidle.di;

public interface MainApp_GeneratedInjector {
   void injectMainApp(MainApp mainApp);
}
