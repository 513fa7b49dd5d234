/*
 * Renders a CheckPaper built from a number and a message into a Masic output file. It covers pages
 * 0 through getPageCount() minus one, which is every page, and can run as a task given three
 * strings or from the command line.
 */
package rte.bl.underwrite.application;

import manit.MasicOutputStream;
import manit.Mfile;

import rte.CheckParam;
import rte.Mrte;

import utility.underwrite.checkview.CheckPaper;

public class AppImageMaker extends Mrte {
	public boolean paramOK(Object o) { return CheckParam.checkStringArray(o,3); }	
	public Object result(Object o) throws Exception { 
		String[] r = (String[])o;	
		saveImage( r[0],r[1],r[2]);
		return null;
	}
	public static void saveImage(String fName,String no,String msg) throws Exception{
		CheckPaper aps=new CheckPaper(no,msg);		
		MasicOutputStream dos=new MasicOutputStream(fName);
		new Mfile(dos).render(aps,0,aps.getPageCount()-1);
		dos.close();
	}

	public static void main(String[] args) throws Exception {
		saveImage( args[0], args[1],args[2]);

	}
}
