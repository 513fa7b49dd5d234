// Stand-in for the framework's RTE server (the host that runs tasks by class name).
// main: args[0] is the task class name, the rest are passed to the task as its String[] parameter;
// the task runs as the host runs it and the status and the value are printed.
package manit.rte;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class RteHost
{
	public static void main(String[] args)
	{
		if (args.length < 1)
		{
			System.err.println("usage: manit.rte.RteHost <task class> [parameter ...]");
			System.exit(2);
		}
		String[] param = new String[args.length - 1];
		System.arraycopy(args, 1, param, 0, param.length);
		Result r = run(args[0], param);
		print(r, System.out);
		System.out.flush();
		System.exit(r.status() == 0 ? 0 : 1);
	}

	/**
	 * Runs the task named className with param in this process, the way the host runs it:
	 * a TaskUsr gets the signed-in user, a Task is executed (rte.Mrte asks paramOK, then result).
	 * A report task (makeReport(String[])) makes its report.
	 * A failure becomes a Result holding its message (status from the failure's status() when it has one, else -1).
	 */
	public static Result run(String className, Object param)
	{
		Object task;
		try {
			task = Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (Throwable e) {
			return new Result("Task not found: " + className + " (" + e + ")", -1);
		}
		try {
			Result r;
			if (task instanceof TaskUsr)
				r = ((TaskUsr) task).execute(UserInfo.getInstance(), param);
			else if (task instanceof Task)
				r = ((Task) task).execute(param);
			else if (param instanceof String[] && method(task, "makeReport", String[].class) != null)
			{
				// a report task (rte.InterfaceRpt): it writes its report and records its own status
				task.getClass().getMethod("makeReport", String[].class).invoke(task, new Object[] { param });
				r = new Result("report " + className + " made", 0);
			}
			else
				return new Result("Not a task: " + className, -1);
			return r == null ? new Result(null, 0) : r;
		}
		catch (Throwable e) {
			if (e instanceof java.lang.reflect.InvocationTargetException && e.getCause() != null)
				e = e.getCause();
			Integer st = statusOf(e);
			if (st == null)
				e.printStackTrace();
			return new Result(st == null ? e.toString() : e.getMessage(), st == null ? -1 : st.intValue());
		}
	}

	// the status a failure carries (a public int status() method), or null
	private static Integer statusOf(Throwable e)
	{
		try {
			Method m = e.getClass().getMethod("status");
			Object o = m.invoke(e);
			if (o instanceof Integer)
				return (Integer) o;
		}
		catch (Throwable x) {
		}
		return null;
	}

	/** Prints "status: N" and the value: a Vector/array/collection one element a line, a map one entry a line, a temp file its name and records. */
	public static void print(Result r, PrintStream out)
	{
		out.println("status: " + r.status());
		Object v = r.value();
		if (v == null)
			out.println("value: null");
		else if (v instanceof java.util.Collection)
		{
			out.println("value: " + v.getClass().getName() + " (" + ((java.util.Collection) v).size() + ")");
			for (Iterator i = ((java.util.Collection) v).iterator(); i.hasNext();)
				out.println(text(i.next()));
		}
		else if (v.getClass().isArray())
		{
			int n = Array.getLength(v);
			out.println("value: " + v.getClass().getComponentType().getName() + "[" + n + "]");
			for (int i = 0; i < n; i++)
				out.println(text(Array.get(v, i)));
			// a temp file handed back as {name, fields, lengths}
			if (n > 0 && Array.get(v, 0) instanceof String)
				printTempFile((String) Array.get(v, 0), out);
		}
		else if (v instanceof Map)
		{
			out.println("value: " + v.getClass().getName() + " (" + ((Map) v).size() + ")");
			for (Iterator i = ((Map) v).entrySet().iterator(); i.hasNext();)
			{
				Map.Entry e = (Map.Entry) i.next();
				out.println(text(e.getKey()) + " = " + text(e.getValue()));
			}
		}
		else if (v instanceof String)
		{
			out.println("value: " + v);
			printTempFile((String) v, out);
		}
		else if (method(v, "name") != null)
		{
			Object name = null;
			try {
				name = call(v, "name");
			}
			catch (Exception e) {
			}
			out.println("value: " + v.getClass().getName() + " " + name);
			if (!printRecords(v, out) && name != null)
				printTempFile(name.toString(), out);
		}
		else
			out.println("value: " + text(v));
	}

	// an element on one line: arrays and collections in brackets, separated by " | "
	private static String text(Object o)
	{
		if (o == null)
			return "null";
		if (o.getClass().isArray())
		{
			StringBuffer b = new StringBuffer("[");
			for (int i = 0; i < Array.getLength(o); i++)
				b.append(i == 0 ? "" : " | ").append(text(Array.get(o, i)));
			return b.append("]").toString();
		}
		if (o instanceof java.util.Collection)
		{
			StringBuffer b = new StringBuffer("[");
			int k = 0;
			for (Iterator i = ((java.util.Collection) o).iterator(); i.hasNext(); k++)
				b.append(k == 0 ? "" : " | ").append(text(i.next()));
			return b.append("]").toString();
		}
		return o.toString();
	}

	// records of an open file-like value (first()/next()), one record (its toString) a line
	private static boolean printRecords(Object v, PrintStream out)
	{
		if (method(v, "first") == null || method(v, "next") == null)
			return false;
		try {
			int n = 0;
			for (Object ok = call(v, "first"); Boolean.TRUE.equals(ok); ok = call(v, "next"))
			{
				out.println(v.toString());
				n++;
			}
			out.println("records: " + n);
			return true;
		}
		catch (Throwable e) {
			return false;
		}
	}

	// a temp file of the Masic store named "name": <masic.data>/temp/<name>[.dat], one record a line
	private static void printTempFile(String name, PrintStream out)
	{
		if (name == null || name.trim().length() == 0 || name.indexOf('\n') >= 0)
			return;
		File dir = new File(System.getProperty("masic.data", "data"), "temp");
		String n = name.trim();
		if (n.indexOf('@') >= 0)
			n = n.substring(0, n.indexOf('@'));
		if (n.length() == 0 || n.indexOf('/') >= 0 || n.indexOf('\\') >= 0)
			return;
		File f = new File(dir, n + ".dat");
		if (!f.isFile())
			f = new File(dir, n);
		if (!f.isFile())
			return;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
			int k = 0;
			out.println("temp file " + n + ":");
			for (String line = in.readLine(); line != null; line = in.readLine(), k++)
				out.println(line);
			in.close();
			out.println("records: " + k);
		}
		catch (Exception e) {
			out.println("temp file " + n + ": " + e);
		}
	}

	private static Method method(Object o, String name, Class... types)
	{
		try {
			return o.getClass().getMethod(name, types);
		}
		catch (Exception e) {
			return null;
		}
	}

	private static Object call(Object o, String name) throws Exception
	{
		return o.getClass().getMethod(name).invoke(o);
	}
}
