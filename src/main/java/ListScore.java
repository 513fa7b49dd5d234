/*
 * Prints applicationNo, medical, score and jobStatus for each preunderwrt row of the employee
 * given as args[0] that has a matching application row.
 */
import manit.Masic;
import manit.Mrecord;

class ListScore {
public static void main(String args[] ) {
	Mrecord preunderwrt = Masic.opens("preunderwrt@cunderwrite");
	for(boolean r=preunderwrt.great(args[0]); r&&preunderwrt.get("employeeID").compareTo(args[0])==0; r=preunderwrt.next()) {
	    // The file name comes from inYYMM without its first two characters; for example "255604"
	    // opens appln5604@cunderwrite. A separate file is opened and closed for each row.
	    Mrecord appln = Masic.opens("appln" + preunderwrt.get("inYYMM").substring(2) + "@cunderwrite");
	    if(appln.equal(preunderwrt.get("applicationNo")))
		System.out.println("app = " + preunderwrt.get("applicationNo") +
		    " " + appln.get("medical") +
		    " " + appln.get("score") +
		    " " + preunderwrt.get("jobStatus")
		);
	    appln.close();
	}
	preunderwrt.close();
    }
}
