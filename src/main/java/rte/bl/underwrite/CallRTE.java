/*
 * Runs a class under rte.bl in a child JVM and waits for it to finish. param is a pair: the class
 * name relative to rte.bl, then a String[] of its arguments. The child gets this process's class
 * path and, through FileMaker.withSettings, its -D settings, and true is returned whatever the
 * child's exit code.
 */
package rte.bl.underwrite;

import rte.CheckParam;
import rte.MrteUsr;

public class CallRTE extends  MrteUsr
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param,2);
	}

	public Object result(Object param) throws Exception
	{
		System.out.println("---- CallRTE ----");

		Object[] param2 = (Object[])param;

		String className = (String)param2[0];

		String[] sparam = (String[])param2[1];

		String classpath = System.getProperty("java.class.path");
		// s is only printed; cmd is what actually runs.
		String s = "java -cp "+classpath+ " rte.bl." + className;
		System.out.println("className = "+className);
		System.out.println("sparam length = " + sparam.length);

		String[] cmd = new String[4 + sparam.length];
		cmd[0] = "java";
		cmd[1] = "-cp";
		cmd[2] = classpath;
		cmd[3] = "rte.bl." + className;

		for(int i=0;i<sparam.length;i++)
		{
			s += " "+sparam[i];
			cmd[4 + i] = sparam[i];
		}
		System.out.println("COMMAND : "+s);
		Runtime.getRuntime().exec(FileMaker.withSettings(cmd)).waitFor();
		System.out.println("FINISH COMMAND");

		return true;

	}

}
