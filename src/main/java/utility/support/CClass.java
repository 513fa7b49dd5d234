package utility.support;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

/**
 * Reflection helpers over constant classes (classes of public static fields such as
 * utility.underwrite.StatusID): the field names of a class, the name of the field holding a
 * value, the value of a named field; and unboxing of wrapper objects.
 */
public class CClass {

	/** Names of the public static fields of the class, in declaration order; none if the class is unknown. */
	public static String[] getFieldName(String className)
	{
		Vector v = new Vector();
		try {
			Field[] f = Class.forName(className).getFields();
			for (int i = 0; i < f.length; i++)
				if (Modifier.isStatic(f[i].getModifiers()))
					v.addElement(f[i].getName());
		}
		catch (ClassNotFoundException e) {
		}
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}

	/** Name of the first public static field whose value equals value (compared trimmed); "" if none. */
	public static String getFieldName(String className, String value)
	{
		if (value == null)
			return "";
		try {
			Field[] f = Class.forName(className).getFields();
			for (int i = 0; i < f.length; i++) {
				if (!Modifier.isStatic(f[i].getModifiers()))
					continue;
				// get(null) reads a static field without an instance.
				Object o = f[i].get(null);
				// Values compare by toString, trimmed, so Integer 5 matches "5"; when two fields
				// share a value the first found wins.
				if (o != null && o.toString().trim().equals(value.trim()))
					return f[i].getName();
			}
		}
		catch (Exception e) {
		}
		return "";
	}

	/** Value of the public static field fieldName of the class; null if there is no such field. */
	public static Object getFieldValue(String className, String fieldName)
	{
		try {
			// The name is trimmed; a null name or a missing class or field gives null.
			return Class.forName(className).getField(fieldName.trim()).get(null);
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Text of an ID from the static getText(String) of a text class, for the IDs its fields do
	 * not hold (utility.text.OccupationText); "" when the class has no such method.
	 */
	public static String getText(String className, String id)
	{
		try {
			// Called with no receiver, so only a static getText works; any failure gives "".
			Object o = Class.forName(className).getMethod("getText", new Class[] { String.class }).invoke(null, new Object[] { id });
			return o == null ? "" : o.toString();
		}
		catch (Exception e) {
			return "";
		}
	}

	public static boolean toPrimitive(Boolean b)
	{
		// null counts as false.
		return b == null ? false : b.booleanValue();
	}

	public static int toPrimitive(Integer i)
	{
		// null counts as 0.
		return i == null ? 0 : i.intValue();
	}
}
