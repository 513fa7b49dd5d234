/*
 * Applies revised sums and premiums to a certificate record and to its rider records. openFile
 * must run before update, because both file handles stay null until then, and closeFile releases
 * them. update reads a key array (policy, cert, em) and a list of rows (rider code, sum, premium,
 * extra premium, period). For each row it rewrites the certificate fields that fit the rider type,
 * then the matching rider record. It returns the messages for failed updates instead of throwing.
 */
package rte.bl.underwrite.postunderwrite;

import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateCert{
	
	Mrecord cert;
	Mrecord rider;

	public UpdateCert() {
	}

	public void openFile() throws Exception {
		cert = CFile.opens("cert@mortgage");
		rider = CFile.opens("certrider@mortgage");		
	}

	public void closeFile() throws Exception {
		cert.close();
		rider.close();		
	}

	public Vector update(Vector data) throws Exception{ 
		Vector errors = new Vector();
		String key[] = (String[])data.get(0);
		Vector rows = (Vector)data.get(1);

		for(int i=0; i<rows.size(); i++) {

			String row[] = (String[])rows.get(i);
			String riderCode = row[0];
			String period       = row[4];
			// The certificate is looked up again for every row, so period, em and tpd are
			// rewritten once per row, with the same values each time except period.
			if(cert.equal(key[0]+key[1])) {
				if (riderCode.equals(M.stou("\u00aa\u00c7")))  {
					cert.set("lifeSum", row[1]);
					// Premiums pass through M.multiply by "1" with 2 as the last argument, whereas
					// accidentSum at 180 uses 0.
					cert.set("lifePremium", M.multiply(row[2],"1",2));
					cert.set("extraPremium",	M.multiply(row[3],"1",2));
				}

				if (RiderType.isTPD(riderCode) || (riderCode.compareTo(M.stou("\u00b7\u00b7\u00b7")) == 0)) {
					cert.set("tpdPremium", M.multiply(row[2],"1",2));
					cert.set("extraTpdPremium",	M.multiply(row[3],"1",2));
				}

				if (RiderType.isADD(riderCode) || (riderCode.compareTo(M.stou("\u00cd\u00cd\u00cd")) == 0)) {
					cert.set("accidentSum", M.multiply(row[1],"1",0));
					cert.set("addPremium", M.multiply(row[2],"1",2));
				}

				cert.set("period", period);
				cert.set("em", key[2]); 
				// tpd is em divided by 100 at two places, then fixed to four characters. For
				// example, an em of 50 gives 0.50.
				String tpd = M.setlen(M.divide(key[2],"100",2),4);
				cert.set("tpd", tpd); 
				cert.update();
				// A false return adds a message holding the policy and cert numbers to errors, and
				// the loop continues.
				if(!cert.update())
					errors.add(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec "+key[0]+" \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 CertNo "+key[1]));
			}

			// The rider key adds the rider code to the certificate key. A row with no rider record
			// is skipped silently.
			if(rider.equal(key[0]+key[1]+riderCode)) {
				rider.set("sum", row[1]);
				rider.set("premium", M.multiply(row[2],"1",2));
				rider.set("extraPremium",	M.multiply(row[3],"1",2));
				rider.update();
				if(!rider.update())
					errors.add(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec "+key[0]+" \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 CertNo "+key[1]+" \u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2 "+riderCode));
			}
		}
		return errors;
	}
}
