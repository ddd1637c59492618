/*
 * Converts a response string into an instance of the given class; GenericsCallback calls it for
 * every non-String type.
 */
package com.renvarix.edu.mobile.okHttp.callback;

public interface IGenericsSerializator
{
    <T> T transform(String response, Class<T> classOfT);
}
