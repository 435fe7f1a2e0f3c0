/*
 * Shared base for the collection operations reduce, filter, flatMap, map, foreach and count, each
 * a nested subclass registered by its OperationName. Script arrays (per isArray) and objects (per
 * isObject, a String-keyed map) are the two shapes handled, and object entries reach lambdas as
 * key/value maps built by toKV. Most subclasses unwrap the first argument with toValue, branch on
 * array versus object and build a fresh ArrayList or HashMap; foreach instead walks whatever
 * toIterable accepts.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;
import de.dravirix.app.utils.FU;

import io.reactivex.rxjava3.core.Flowable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class IterableOperation extends AbstractOperation {

	/**
	 * Returns an Iterator over a script array, over an object's entries as key/value maps, or over
	 * a raw Java array through reflection; a value matching none of these throws a TypeError
	 * naming the operation.
	 */
	protected Iterator<?> toIterable(Object val) throws TypeError {
		if (isArray(val)) return toArray(val).iterator();

		if (isObject(val)) {
			return new Iterator<Object>() {
				final Iterator<Map.Entry<String, Object>> iterator = toObject(val).entrySet().iterator();

				@Override
				public boolean hasNext() {
					return iterator.hasNext();
				}

				@Override
				public Object next() {
					return toKV(iterator.next());
				}

				@Override
				public void remove() {
					iterator.remove();
				}
			};
		}

		// Reached only when isArray rejected the value, so this covers raw Java arrays, including
		// primitive ones such as int[], whose elements Array.get boxes.
		if (val != null && val.getClass().isArray())
			return new Iterator<Object>() {
				final int length = Array.getLength(val);
				int        index;

				@Override
				public void remove() {
					throw new UnsupportedOperationException();
				}

				@Override
				public boolean hasNext() {
					return index < length;
				}

				@Override
				public Object next() {
					return Array.get(val, index++);
				}
			};

		throw new TypeError(name() + " expected iterable, but found " + val);
	}

	/**
	 * Wraps an entry as a map with the keys "key" and "value"; being protected and non-final,
	 * subclasses can override it to change what lambdas receive for object entries.
	 */
	protected Object toKV(Map.Entry<String, Object> entry) {
		return FU.mapOf("key", entry.getKey(), "value", entry.getValue());
	}

	@OperationName("reduce")
	public static class ReduceOperation extends IterableOperation {

		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 3);
			Object arg0 = toValue(args[0].evaluate(env));
			Lambda func = toLambda(args[1].evaluate(env));
			Object sum = toValue(args[2].evaluate(env));
			if (isArray(arg0)) {
				for (Iterator<Object> iterator = toArray(arg0).iterator(); iterator.hasNext(); ) {
					Object it = iterator.next();
					sum = func.call(func, sum, it);
				}
				return sum;
			}
			if (!isObject(arg0)) throw new TypeError(name() + " expected iterable, but found " + arg0);
			for (Iterator<Map.Entry<String, Object>> iterator = toObject(arg0).entrySet().iterator(); iterator.hasNext(); ) {
				Map.Entry<String, Object> it = iterator.next();
				sum = func.call(func, sum, toKV(it));
			}
			return sum;
		}

	}

	@OperationName("filter")
	public static class FilterOperation extends IterableOperation {

		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 2);
			Object arg0 = toValue(args[0].evaluate(env));
			Lambda func = toLambda(args[1].evaluate(env));
			if (isArray(arg0)) {
				List<Object> list   = toArray(arg0);
				List<Object> result = new ArrayList<>(list.size());
				for (Iterator<Object> iterator = list.iterator(); iterator.hasNext(); ) {
					Object it = iterator.next();
					if (truthy(func.call(func, it))) result.add(it);
				}
				return result;
			}
			if (!isObject(arg0)) throw new TypeError(name() + " expected iterable, but found " + arg0);
			Map<String, Object> map    = toObject(arg0);
			Map<String, Object> result = new HashMap<>(map.size());
			for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
				Map.Entry<String, Object> it = iterator.next();
				if (truthy(func.call(func, toKV(it)))) result.put(it.getKey(), it.getValue());
			}
			return result;
		}

	}

	@OperationName("flatMap")
	public static class FlatMapOperation extends IterableOperation {

		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 2);
			Object arg0 = toValue(args[0].evaluate(env));
			Lambda func = toLambda(args[1].evaluate(env));
			if (isArray(arg0)) {
				List<Object> list   = toArray(arg0);
				List<Object> result = new ArrayList<>(list.size());
				for (Iterator<Object> iterator = list.iterator(); iterator.hasNext(); ) {
					Object newItem = func.call(func, iterator.next());
					if (isArray(newItem))
						result.addAll(toArray(newItem));
					else
						result.add(toValue(newItem));
				}
				return result;
			}
			if (!isObject(arg0)) throw new TypeError(name() + " expected iterable, but found " + arg0);
			Map<String, Object> map    = toObject(arg0);
			Map<String, Object> result = new HashMap<>(map.size());
			for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
				Map.Entry<String, Object> it      = iterator.next();
				Object                    newItem = func.call(func, toKV(it));
				if (isArray(newItem))
					for (Object pair : toArray(newItem)) {
						Map<String, Object> kv = toObject(pair);
						result.put(toString(kv.get("key")), toValue(kv.get("value")));
					}
				else
					result.put(it.getKey(), newItem);
			}
			return result;
		}

	}

	@OperationName("map")
	public static class MapOperation extends IterableOperation {

		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 2);
			Object arg0 = toValue(args[0].evaluate(env));
			Lambda func = toLambda(args[1].evaluate(env));
			if (isArray(arg0)) {
				List<Object> list   = toArray(arg0);
				List<Object> result = new ArrayList<>(list.size());
				for (Iterator<Object> iterator = list.iterator(); iterator.hasNext(); ) {
					result.add(func.call(func, iterator.next()));
				}
				return result;
			}
			if (!isObject(arg0)) throw new TypeError(name() + " expected iterable, but found " + arg0);
			Map<String, Object> map    = toObject(arg0);
			Map<String, Object> result = new HashMap<>(map.size());
			for (Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
				Map.Entry<String, Object> it  = iterator.next();
				String                    key = it.getKey();
				result.put(key, func.call(func, toKV(it)));
			}
			return result;
		}

	}

	@OperationName("foreach")
	public static class ForEachOperation extends IterableOperation {

		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 2);
			Iterator<?> iterator = toIterable(args[0].evaluate(env));
			Lambda      func     = toLambda(args[1].evaluate(env));
			while (iterator.hasNext()) {
				func.call(func, iterator.next());
			}
			return Flowable.just(Environment.NULL_OBJ);
		}

	}

	@OperationName("count")
	public static class SizeOperation extends IterableOperation {

		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 1);
			int    count = 0;
			Object value = args[0].evaluate(env);
			if (Environment.isNull(value))
				return 0;
			if (value instanceof String)
				return toString(value).length();
			if (value instanceof Collection)
				return ((Collection<?>) value).size();
			if (value instanceof Map)
				return ((Map<?, ?>) value).size();
			if (value instanceof Iterator)
				for (Iterator<?> iterator = (Iterator<?>)value; iterator.hasNext(); count++) {
					iterator.next();
				}
			else if (value.getClass().isArray())
				return Array.getLength(value);
			else throw new TypeError(name() + " expected iterable, but found " + value);
			return count;
		}

	}

}
