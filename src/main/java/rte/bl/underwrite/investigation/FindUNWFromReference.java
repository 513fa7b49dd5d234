/*
 * Looks up an underwriting case from a key whose text after the first ten characters is the
 * reference, and returns five strings: employee section, application or policy number, insured
 * name, underwriter name and employee ID. A nine-character reference is read as an application in
 * the pre-underwriting file, any other length as a policy in the post-underwriting file. Any value
 * that is not found stays an empty string.
 */
package rte.bl.underwrite.investigation;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.prename.Prename;

public class FindUNWFromReference extends Mrte 
{
	public boolean paramOK(Object obj)
	{
		return obj instanceof String;
	}
	public Object result(Object obj) throws Exception
	{  
		return findName((String) obj);
	}

	String[] findName(String key) throws Exception
	{
		Mrecord underwrt = null;
		Mrecord app = null;
		Mrecord emp = Masic.opens("employee@cunderwrite");
		String [] k1={"","","","","",};
		// A key shorter than ten characters makes substring throw; the first ten characters are
		// not otherwise used.
		String k2=key.substring(10);
		System.out.println("key = "+k2);
		boolean  u=false;
		if (k2.length()==9) {
			underwrt=Masic.opens("preunderwrt@cunderwrite");
			underwrt.start(1);
			u=underwrt.equal(k2);
		}else {
			underwrt=Masic.opens("postunderwrt@cunderwrite");
			underwrt.start(2);
			// The policy path uses great plus an exact compare, so the first record on index 2
			// with that policyNo is the one used.
			u=underwrt.great(k2)&&underwrt.get("policyNo").compareTo(k2)==0;		
		}
		if (u){
			if (k2.length()==9){
				k1[1]=underwrt.get("applicationNo");
				// The application file name comes from the case's inYYMM with its first two
				// characters dropped, so each period has its own file.
				app=Masic.opens("appln"+underwrt.get("inYYMM").substring(2)+"@cunderwrite");
				if (app.equal(underwrt.get("applicationNo"))){
					k1[2]=Prename.getAbb(app.get("preName"))+
					app.get("firstName")+" "+app.get("lastName");
				}
			}else {
				k1[1]=underwrt.get("policyNo");
				k1[2]=underwrt.get("preName")+underwrt.get("firstName")+" "+underwrt.get("lastName");
			}
			// Employee fields are filled only when the case's employeeID is found, leaving k1[0],
			// k1[3] and k1[4] empty otherwise.
			if (emp.equal(underwrt.get("employeeID"))){
				System.out.println("emp = "+emp.get("employeeNo"));
				k1[0]=emp.get("section");
				k1[3]=emp.get("preName")+emp.get("firstName")+" "+emp.get("lastName");
				k1[4]=underwrt.get("employeeID");
			}

		}
		return k1;
	}

	public static void main(String[] args)
	{

		try{ 
			String key=args[0];
			String [] k = new FindUNWFromReference().findName(key);
			System.out.println(k.length+" "+k[0]+" "+k[1]+" "+k[2]);
		}catch (Exception e){
			System.out.println("Err = "+e.getMessage());
		}
	}
}
