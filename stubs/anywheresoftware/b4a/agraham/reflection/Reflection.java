// Stand-in for the Reflection library: calls methods and reads fields of Target with java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object GetField(String field) throws Exception {
		return Target.getClass().getField(field).get(Target);
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(method, new Object[0], new String[0]);
	}

	/** Calls method with one argument, given as text and converted to the type named. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return invoke(method, new Object[] {arg}, new String[] {type});
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return invoke(method, new Object[] {arg1, arg2}, new String[] {type1, type2});
	}

	private Object invoke(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			switch (types[i]) {
				// Only "java.lang.int" is converted; other primitive names such as
				// "java.lang.boolean", which the Reflection library accepts, go to Class.forName
				// here and throw.
				case "java.lang.int":
					classes[i] = int.class;
					args[i] = Integer.parseInt((String) args[i]);
					break;
				default:
					classes[i] = Class.forName(types[i]);
			}
		}
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}
}
