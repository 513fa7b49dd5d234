/*
 * Decides whether an application's job history names a manager-level employee. parameter[0]
 * selects the job file and parameter[1] is the application number. Rows for processes 03 and 67
 * have their remark searched for a fixed marker, and the text after it is split into a first and a
 * last name. Those names are looked up in employee through index 2, and the result is true only
 * when a matching employee's position starts with 'M' or 'E'. Both files are closed in the finally
 * block, even on exceptions.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class ApproveAMLByManager extends Mrte {

	public boolean paramOK(Object param) {
		return (param instanceof String []) ;
	}

	public Object result(Object obj) throws Exception {
		String[] parameter = (String[]) obj;

		Mrecord job=null;
		
		Boolean bool=new Boolean(false);
		Mrecord em=Masic.opens("employee@cunderwrite") ;
		try {
		em.start(2);
		
		job=Masic.opens("job"+parameter[0]+"@cunderwrite") ;
			
		boolean ok=job.great(parameter[1]) ;
		String manager,name;
		int inx;
		
		while(ok&&parameter[1].compareTo(job.get("applicationNo"))==0){
		 if(job.get("processNo").compareTo("03")==0||job.get("processNo").compareTo("67")==0){
		   inx=job.get("remark").trim().indexOf(M.stou("\u00b6\u00d6\u00a7\u00a4\u00d8\u00b3"));
		 System.out.println("inx = "+inx) ;
		 if(inx>=0){
			// The name is taken from six characters past where the marker begins.
			manager=job.get("remark").trim().substring(inx+6) ; 
			name=manager;
			String[] managerList=name.split(" ");
            // A remark with fewer than two space-separated parts ends the whole search with false,
            // even if later job rows could still match.
            if(managerList.length<2)return bool;
            System.out.println("Manager - "+managerList[0]+" "+managerList[1]);
			ok=em.equal(managerList[0].trim());
			// Several employees can share a first name, so each one with the same first name is
			// checked against the last name and position.
			while(ok&&managerList[0].trim().compareTo(em.get("firstName").trim())==0){
				// keep only the first word of the last name
				String[] nameParts=managerList[1].split(" ");
				if(nameParts.length>0)
					managerList[1]=nameParts[0];
				if(managerList[1].trim().compareTo(em.get("lastName").trim())==0
					&&(em.get("position").charAt(0)=='M'||em.get("position").charAt(0)=='E')){
					bool=new Boolean(true);
					return bool;
				}
				ok=em.next();
			}
       	  }
         }
		 ok=job.next();
		}
	    return bool;
		} finally {
			if(job!=null) job.close();
			em.close();
		}
	}
}
