/*
 * Prints a sample string built by M.strmove. Then, once for each of two fixed entries, prints the
 * entry and calls ClientApp.getYYMM on the parameter string, reporting a null answer.
 */
package rte.bl.underwrite.clinic;

import manit.M;

import rte.Mrte;

import utility.underwrite.ClientApp;

public class TestData extends Mrte{

	public boolean paramOK(Object param) {
		return true;
	}
	public Object result(Object param) throws Exception {
		String str = M.strmove(1,"A",0,"address",5);
		System.out.println(str);
		String[] transList = new String[2];
		transList[0] = "805020923";
		transList[1] = "125451250";
		String yymm = null;
		// An exception inside the loop is printed and swallowed, so "return ok" still prints.
		try {
			for(int i=0;i<transList.length;i++) {
				System.out.println("i="+i+"  "+transList[i]);
				    yymm = ClientApp.getYYMM((String)param);
				if(yymm==null) {
					System.out.println("yymm=null");
				}
			}
		}catch(Exception e) {
			System.out.println("error : "+e.getMessage());
			
		}		
		
		System.out.println("return ok");
		return null;
	}
	
	public static void main(String[] args) {
		try {
			new TestData().result(args[0]);
		} catch (Exception e) {
			System.out.println("Error "+e.getMessage());
		}
	}
}
