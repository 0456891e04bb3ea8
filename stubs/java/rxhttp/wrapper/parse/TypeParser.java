// Stand-in for RxHttp's TypeParser: a Parser that keeps the type it parses to.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {
    protected final Type[] types;

    // The type comes from the subclass's type argument, e.g. new ResponseParser<Foo>() {}.
    protected TypeParser() {
        types = new Type[]{((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]};
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }
}
