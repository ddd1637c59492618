/*
 * Turns a response body into T by reading T from the subclass's declared type argument: a String
 * body is returned unchanged, and any other class goes to the serializer given to the constructor.
 */
package com.renvarix.edu.mobile.okHttp.callback;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T>
{
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator genericsSerializator)
    {
        mGenericsSerializator = genericsSerializator;
    }


    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        T bean;
        Logger.json(string);
        // getGenericSuperclass sees only the direct parent, so the subclass must itself extend
        // GenericsCallback with a concrete type; a raw or further-derived subclass makes the
        // ParameterizedType cast fail.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();


        // An argument such as List<Foo> is not a Class, so this cast throws at runtime.
        Class<T> entityClass = (Class<T>) params[0];

        if (entityClass == String.class) {
            bean = (T) string;
        } else {
            bean = mGenericsSerializator.transform(string, entityClass);
        }
        return bean;
    }

}
