/*
 * Prints a fixed premium string raw and through M.ntot. It then prints the first record of the
 * branch application file and the first record of the branch insured file, with a few of its
 * fields. The constructor ignores its arguments.
 */
import layout.branch.Nappln;
import layout.branch.Ninsured;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class TestProgram {
	TestProgram(String mpolicyNo,String sid) throws Exception {
		String prem = "0034200";
		System.out.println("prem : " +prem);
		System.out.println("prem : " +  M.ntot(prem));
		
		Record rec = new Nappln().copy();
		Mrecord mf = CFile.opens("nbapplication@cbranch");
		mf.first();
		rec = (Record) mf.copy();
		System.out.println("1. " + rec.get("tempPolicyNo"));
		Ninsured ni = new Ninsured();
		rec = (Record) ni.copy();
		mf = CFile.opens("nbinsured@cbranch");
		mf.first();
		rec = (Record) mf.copy();
		System.out.println("2. " + rec.get("tempPolicyNo"));
		System.out.println("   " + rec.get("idNo"));
		System.out.println("   " + rec.get("national1"));
	}
	
	/**
	 * Both arguments are required; any failure only prints its message.
	 */
	public static void main(String [] aa) {
		try {
			new TestProgram(aa[0],aa[1]);
		} catch (Exception x) {
			System.out.println("Error = "+x.getMessage());	
		}
	}
}
