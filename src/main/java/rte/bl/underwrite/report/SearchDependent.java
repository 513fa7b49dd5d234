/*
 * Lists dependents of large policies into fileDependent.txt. It walks ordmast from the first
 * policy number after 2170. For each policy whose sum compares above 3000000, it scans the
 * policy's dependent records, looks up each dependent's name and person records, and buffers a
 * colon-separated line with the policy, names, reference ID and dependent type. The buffered lines
 * are written with CRLF endings once the scan stops.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class SearchDependent {

	SearchDependent()throws Exception{
		Object a=null;

		int count=0;
		Vector v=new Vector();

		Mrecord dep=Masic.opens("dependent@mstpolicy");
		Mrecord ord=Masic.opens("ordmast@mstpolicy");
		Mrecord name=Masic.opens("name@mstperson");
		Mrecord per=Masic.opens("person@mstperson");

		for(boolean have = ord.great("2170"); have; have = ord.next()) {
			for(boolean have2 = dep.great(ord.get("policyNo")); have2; have2 = dep.next()){
				// dependent is keyed by policyNo, so the first record of another policy ends this
				// policy's dependents.
				if(!dep.get("policyNo").equals(ord.get("policyNo"))) break;
				if(M.cmps(ord.get("sum"),"3000000")>0){
					if(name.equal(dep.get("nameID"))){
						per.equal(name.get("personID"));
						System.out.println(dep.get("policyNo")+"  "+name.get("firstName") +"  "+name.get("lastName")+"  "+per.get("referenceID"));
						v.addElement(dep.get("policyNo")+":"+name.get("firstName") +":"+name.get("lastName")+":"+per.get("referenceID")+":"+dep.get("dependentType"));
						count++;
					}
				}
			}
			// The limit is checked only after a whole policy is scanned, so the scan stops once
			// count reaches or passes 50.
			if(count>=50) break;
		}
		FileOutputStream fout = new FileOutputStream("fileDependent.txt");
		for(int i=0;i<v.size();i++){
			String out=(String)v.elementAt(i);
			fout.write(M.utos(out));
			fout.write(13);
			fout.write(10);
		}
	}
	public static void main(String[] x) {
		try {
			SearchDependent ctm = new SearchDependent();
		}catch(Exception e) { System.out.println("Error :"+e.getMessage()); }
	}
}
