/*
 * Adds, edits or deletes an employee row in the clinic employee table from an 11-element parameter
 * array. Elements 0 and 1 (company and employee ID) together form the lookup key. Elements 2–9 are
 * the personal fields, written by setField. Element 10 chooses the action, unless the company code
 * begins with 'T'. Every failed write throws an exception with an encoded message. Success returns
 * true.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RegisterEmployeeSick extends Mrte{
	String[] key;
	Mrecord emp;
	
	public boolean paramOK(Object obj){
			// There must be exactly the 11 elements that result indexes.
			return CheckParam.checkObjectArray(obj,11);
	}


	public Object result(Object obj) throws Exception{
		
		String[] para = (String[])obj;
		emp = CFile.opens("clinic_employee@cunderwrite");

		System.out.println("para[10]="+para[10]+"  "+para[0]+"  "+para[1]);
		// A company code starting with 'T' takes this branch whatever element 10 holds. For
		// example, {"TA","00123",…,"N"} is handled here, not by the 'N' branch. A missing employee
		// is inserted in full. An existing one gets only phone, birth date and allergy updated.
		if (para[0].charAt(0)=='T'){
			System.out.println("-------------- 1");
			System.out.println("company : "+para[0]+"  employeeID : "+para[1]);
			// The key is company and employee ID joined with no separator, e.g. "TA"+"00123" gives
			// "TA00123".
			if (!emp.equal(para[0] + para[1])){
				setField(para);
				if (!emp.insert())
					throw new Exception(
					M.stou("insert employee  \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			} else {
				emp.set("telephoneNo",para[7]);
				emp.set("birthDate",para[8]);
				emp.set("allergic",para[9]);
				if (!emp.update())
					throw new Exception(
						M.stou("update employee  \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			}
		}else if (para[10].charAt(0)=='N'){
			// 'N' means insert or overwrite. An existing row is fully rewritten through setField,
			// and a missing one is inserted.
			System.out.println("-------------- 2");
			if (emp.equal(para[0] + para[1])){
				setField(para);
				if (!emp.update()) 
					throw new Exception(
					M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
			} else {
				setField(para);
				if (!emp.insert())
					throw new Exception(
					M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
			}
		} else if (para[10].charAt(0)=='E'){
			// 'E' edits only. A key with no matching row throws instead of creating one.
			System.out.println("-------------- 3");
			if  (!emp.equal(para[0] + para[1])) 
				throw new Exception(
					M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
			else {
				setField(para);
				if (!emp.update()) 
					throw new Exception(
					M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
			}
		}else{
			// Any other action code deletes. When no row matches, nothing happens and the method
			// still returns true.
			System.out.println("-------------- 4");
			if  (emp.equal(para[0] + para[1])) 
				if(!emp.delete())
					throw new Exception(
						M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
				
		}

		

		return new Boolean(true);
	}

	/**
	 * Copies elements 0–9 into the open employee record. Element 10, the action code, is never
	 * stored.
	 */
	void setField(String[] para){
		emp.set("company",para[0]);
		emp.set("employeeID",para[1]);
		emp.set("preName",para[2]);
		emp.set("firstName",para[3]);
		emp.set("lastName",para[4]);
		emp.set("position",para[5]);
		emp.set("section",para[6]);
		emp.set("telephoneNo",para[7]);
		emp.set("birthDate",para[8]);
		emp.set("allergic",para[9]);
	}
}
