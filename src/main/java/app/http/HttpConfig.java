/*
 * Has no fields or methods; it serves only as the parameter type of HttpClientHolder's
 * constructor.
 */
package app.http;

public class HttpConfig {
}
