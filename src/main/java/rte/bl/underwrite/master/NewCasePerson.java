package rte.bl.underwrite.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * Finds or creates the person and name records for a customer and returns {personID, nameID}. A
 * person is looked up by idNo on key 1. If found, the name record for that personID is reused only
 * when first and last names match. Otherwise a new name is appended with the key after the last
 * nameID. If no person exists, a person and a name are both appended, each keyed one past the last
 * key on key 0.
 */
class NewCasePerson {
	private Mrecord pid;
	private Mrecord nid;

	NewCasePerson() {
		pid = Masic.opens("person@mstperson");
		nid = Masic.opens("name@mstperson");
	}
	
	String[] generate(Record custId,String planCode,String sex) {
		
		// rc[1] stays empty until a name is matched or created, which the check below relies on.
		String[] rc = {"",""};
		pid.start(1);
		if (pid.equal(custId.get("idNo"))) {
			rc[0] = pid.get("personID");
			nid.start(1);
			if (nid.equal(pid.get("personID"))) {
				// The stored last name is compared over its trimmed length, but the first name
				// over its untrimmed length, after both trimmed lengths are checked equal.
				if (nid.get("lastName").trim().length() == custId.get("lastName").trim().length() &&
					M.match(nid.get("lastName").trim().length(),nid.get("lastName"),0,custId.get("lastName"),0) &&
					nid.get("firstName").trim().length() == custId.get("firstName").trim().length() &&
					M.match(nid.get("firstName").length(),nid.get("firstName"),0,custId.get("firstName"),0))
					rc[1] = nid.get("nameID");
			} 
			if (rc[1].length() == 0) {
				
				nid.start(0);
				// With an empty name file the new key starts from thirteen '0' characters passed
				// through inc.
				String logic_key = M.clears('0',13);
				if (nid.last())
					logic_key = nid.get("nameID");
				nid.set("nameID",M.inc(logic_key));
				nid.set("personID",pid.get("personID"));
				nid.set("preName",custId.get("preName"));
				nid.set("firstName",custId.get("firstName"));
				nid.set("lastName",custId.get("lastName"));
				nid.set("startDate",M.clears('0',8));
				rc[1] = nid.get("nameID");
				nid.insert();
			}
			nid.start(0);
		} else {
			pid.start(0);
			String lk = M.clears('0',13);
			String lkn = M.clears('0',13);
			if (nid.last()) lkn = nid.get("nameID");
			if (pid.last()) {
				lk = pid.get("personID");
			}
			pid.set('0');
			pid.set("personID",M.inc(lk));
			pid.set("referenceID",custId.get("idNo"));
			pid.set("referenceType","01");
			pid.set("birthDate",custId.get("birthDate"));
			// For a planCode starting with 'S' the stored sex is the opposite of the one passed
			// in: "M" gives "F", anything else gives "M".
			if (planCode.charAt(0) == 'S')
				pid.set("sex",(sex.charAt(0) == 'M')?"F":"M");
			else
				pid.set("sex",custId.get("sex"));

			rc[0] = pid.get("personID");
			pid.insert();

			nid.set("nameID",M.inc(lkn));
			nid.set("personID",pid.get("personID"));
			nid.set("preName",custId.get("preName"));
			nid.set("firstName",custId.get("firstName"));
			nid.set("lastName",custId.get("lastName"));
			nid.set("startDate",M.clears('0',8));
			rc[1] = nid.get("nameID");
			nid.insert();
		}
		
		return rc;
	}
}
