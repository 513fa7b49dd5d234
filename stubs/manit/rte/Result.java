// Stand-in for the framework's RTE result (manit.rte.Result): the value a task returns and its status (0 = OK).
package manit.rte;

public class Result implements java.io.Serializable
{
	private Object value;
	private int status;

	public Result(Object value, int status)
	{
		this.value = value;
		this.status = status;
	}

	// a value alone is a success, a failure (Throwable) alone is status -1
	public Result(Object value)
	{
		this(value, value instanceof Throwable ? -1 : 0);
	}

	public Object value()
	{
		return value;
	}

	public int status()
	{
		return status;
	}

	// the value under its other name
	public Object getReturnObj()
	{
		return value;
	}

	// the value as text ("" when there is none)
	public String toStr()
	{
		return value == null ? "" : value.toString();
	}

	// the value as a whole number (an Integer or numeric text); 0 when it is neither
	public int toInt()
	{
		if (value instanceof Number)
			return ((Number) value).intValue();
		try {
			return Integer.parseInt(toStr().trim());
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

	public String toString()
	{
		return "Result[" + status + "] " + value;
	}
}
