/*
 * Returns the investigated person's name, the underwritor's name and the investigating employee's
 * name for a key made of a ten-character investigation prefix followed by a reference number. It
 * positions on the first ten characters, then walks while orderNo equals characters 1 to 9 of the
 * key, using only records whose referenceNo equals the remainder. Each name stays empty when not
 * found, and a later matching record overwrites an earlier one.
 */
package rte.bl.underwrite.investigation;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class FindUNWandInvName extends Mrte 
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
		Mrecord inv = Masic.opens("investigation@cunderwrite");
		inv.start(1);
		Mrecord employee = Masic.opens("employee@cunderwrite");
		Mrecord invworkemployee=Masic.opens("invworkemployee@cunderwrite");
		Mrecord empinvestigation = Masic.opens("invemployee@cunderwrite");
		String [] k1={"","",""};
		// The key must be longer than ten characters; all ten take part in positioning, but only
		// characters 1 to 9 are compared with orderNo in the loop.
		boolean  ft=inv.equal(key.substring(0,10));
		while (ft && inv.get("orderNo").compareTo(key.substring(1,10))==0){
			if (inv.get("referenceNo").compareTo(key.substring(10))==0){
				System.out.println("key = "+key+" "+inv.get("referenceNo"));
				
				k1[0]=inv.get("preName")+inv.get("firstName")+" "+inv.get("lastName");
				if (employee.equal(inv.get("underwritor"))){
					k1[1]=employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName");
				}
				// The investigator is found in two steps: the order number gives employeeNo in
				// invworkemployee, which is then looked up in invemployee.
				if (invworkemployee.equal(key.substring(1,10))){
					if (empinvestigation.equal(invworkemployee.get("employeeNo"))){
						k1[2]=empinvestigation.get("preName")+empinvestigation.get("firstName")+" "+empinvestigation.get("lastName");
					}
				}
			}
			ft=inv.next();				
		}
		return k1;
	}

	public static void main(String[] args)
	{

		try{ 
			String key="N255200624"+args[0];
			String [] k = new FindUNWandInvName().findName(key);
			System.out.println(k[0]+" "+k[1]+" "+k[2]);
		}catch (Exception e){
			System.out.println("Err = "+e.getMessage());
		}
	}
}
