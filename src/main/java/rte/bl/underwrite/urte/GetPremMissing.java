/*
 * Scans the whole premmissing file and returns the raw bytes of every record whose status is "Y"
 * and whose premType equals the argument; when nothing matches, the Vector is empty.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetPremMissing extends Mrte
{
	public boolean paramOK(Object p)
	{
		return (p instanceof String);
	}
	
	public Object result(Object p) throws Exception
	{
		return getPremMissing(p.toString());
	}
	
	public Vector getPremMissing(String type) throws Exception
	{
		System.out.println("- GetPremMissing : for "+type);
		System.out.println("- GetPremMissing : open file");
		Vector v = new Vector();
		Mrecord fp = CFile.opens("unwpost","premmissing");
		for(boolean t=fp.first();t;t=fp.next())
		{
			if(fp.get("status").compareTo("Y")==0)
			{
				if(fp.get("premType").compareTo(type)==0)
				{
					v.addElement(fp.copy().getBytes());
				}
			}
		}
		return v;
	}
}
