/*
 * Starts report generation in a separate JVM and returns at once. execute takes className, owner
 * and a name seed, gets a temp file name from RteRpt.getTempName, launches this class's main with
 * inherited I/O, and answers that file name with status 0. In the child, runReport sends logging
 * to /tmp plus fileName, builds the named UnwRpt by reflection and runs makeReport. On failure it
 * records status 9 through RteRpt.insertReportStatus.
 */
package rte.bl.underwrite;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.LogFile;

public class FileMaker implements Task
{
	public Result execute(Object param)
	{
		try
		{
			System.out.println("NEW FileMaker");

			String[] sparam = (String[])param;

			String className = sparam[0];
			String owner = sparam[1];

			System.out.println("MAKE FILE FOR "+className+" "+owner+" "+sparam[2]);

			String fileName = RteRpt.getTempName(sparam[2]);

			System.out.println(".....fileName = "+fileName);

			String classpath = System.getProperty("java.class.path");
			String s = "java -cp "+classpath+" rte.bl.underwrite.FileMaker ";

			s = s + owner + " "+className+ " "+fileName;

			// cmd has one slot per sparam element after the four launcher slots. owner, className
			// and fileName fill slots 4 to 6, in that order, and sparam[3] onward fill slot 7
			// onward, so the array is exactly full.
			String[] cmd = new String[4 + sparam.length];
			cmd[0] = "java";
			cmd[1] = "-cp";
			cmd[2] = classpath;
			cmd[3] = "rte.bl.underwrite.FileMaker";
			cmd[4] = owner;
			cmd[5] = className;
			cmd[6] = fileName;

			for(int i = 3;i<sparam.length;i++)
			{
				s += " "+sparam[i];
				cmd[4 + i] = sparam[i];
			}

			System.out.println("COMMAND = "+s);

			// start() does not wait, so the returned name can refer to a file the child is still
			// writing.
			new ProcessBuilder(withSettings(cmd)).inheritIO().start();

			return new Result(fileName,0);
		}
		catch(ClassCastException e)
		{
			// A param that is not a String[] lands here with status 1 and a fixed message. Other
			// failures, such as fewer than three elements, return status 2 with the exception
			// message.
			return new Result(M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00b5\u00d1\u00c7\u00e1\u00bb\u00c3\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 \u00b5\u00e9\u00cd\u00a7\u00e0\u00bb\u00e7\u00b9 String[] \u00e0\u00b7\u00e8\u00d2\u00b9\u00d1\u00e9\u00b9"),1);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(),2);
		}
	}

	// The command with the settings of this process (-Dname=value, all but the JVM's own) after "java".
	static String[] withSettings(String[] cmd)
	{
		java.util.Vector v = new java.util.Vector();
		v.addElement(cmd[0]);
		java.util.Enumeration e = System.getProperties().propertyNames();
		while (e.hasMoreElements())
		{
			String k = (String)e.nextElement();
			// Keys under the listed standard prefixes, and any key ending in NonProxyHosts, are
			// skipped. For example, a property app.mode=x becomes -Dapp.mode=x, placed after
			// "java" and before "-cp".
			if (!k.matches("(java|javax|jdk|sun|os|user|file|line|path|awt|native|stdout|stderr)\\..*|.*NonProxyHosts"))
				v.addElement("-D"+k+"="+System.getProperty(k));
		}
		for(int i = 1;i<cmd.length;i++)
			v.addElement(cmd[i]);
		return (String[])v.toArray(new String[v.size()]);
	}

	public static void main(String[] arg)
	{
		runReport(arg);
	}


	/**
	 * arg[0] is read as className, arg[1] as owner and arg[2] as fileName. The report receives
	 * everything from arg[1] onward, so sparam[0] is arg[1].
	 */
	private static void runReport(String[] arg)
	{
		String className = arg[0];
		String owner = arg[1];
		String fileName = arg[2];
		String[] sparam = new String[arg.length-1];

		System.out.println("Clas = "+className+" "+owner+" "+fileName);

		for(int i=0;i<sparam.length;i++)
			sparam[i] = arg[i+1];

	  try
	  {
		System.out.println("file Name = "+fileName);

		LogFile.setSLogFile(false
			,"blcunderwrite", "/tmp/"+fileName);

	    System.out.println("run 1"+ className);
	    Class processor = Class.forName(className);

	    if(processor == null) System.out.println("clss IS NULL");

	    System.out.println("run 2 ");
	    Object obj1 = processor.newInstance();

	    System.out.println("run 3");
	    // The class needs an accessible no-argument constructor and must implement UnwRpt;
	    // otherwise the catch records status 9.
	    UnwRpt rte = (UnwRpt)obj1;

	    System.out.println("run 4");
	    rte.makeReport(sparam);

	    System.out.println("run 5");
	    // Exits explicitly after a successful report, whereas the failure path returns from main
	    // instead.
	    System.exit(0);
	  }
	  catch(Exception e)
	  {
	    System.out.println("error = "+e.getMessage());
    	    RteRpt.insertReportStatus(owner, fileName, 9);
	  }
    	}
}
