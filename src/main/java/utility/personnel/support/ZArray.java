package utility.personnel.support;

/** Shows an array of values: printed on one line, separated by " | ", and given back as that text. */
public class ZArray {

	public static String show(String[] a)
	{
		StringBuffer sb = new StringBuffer();
		// A null array prints an empty line and returns "". Null elements show as "null".
		for (int i = 0; a != null && i < a.length; i++)
			sb.append(i > 0 ? " | " : "").append(a[i]);
		System.out.println(sb.toString());
		return sb.toString();
	}
}
