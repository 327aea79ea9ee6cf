// Stand-in for the Getui push SDK (not served).
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String s);
}
