/*
 * For twelve consecutive years starting at args[0], lists each policy in that year's daily file
 * whose lifeSum is at least 500000, together with the date of its agent's last position change.
 * Each pass writes one policyNo:date line per policy to saleDate_<year>.txt. The agent code is
 * mapped to a salesID through person@sales, and the history lookup uses that salesID.
 * findWhichRegion walks the sales structure from an agent up through its parent nodes and collects
 * the names found at each level.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.sales.History;
import utility.support.DateInfo;

class Project5551 {
	
	public static void main(String[] args) {
		try {
			new Project5551(args[0]);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("ERROR : "+e.getMessage());
		}
	}
	
	Mrecord structFile;
	Mrecord nameFile;
	
	Project5551(String year) throws Exception {
		for (int n = 0; n < 12; n++) {
		
		System.out.println(year);
		
		FileOutputStream output = new FileOutputStream("saleDate_"+year+".txt");
		
		structFile = CFile.opens("struct@sales");
		nameFile = CFile.opens("name@sales");
		
		Mrecord daily = CFile.opens("daily"+year+"@cunderwrite");
		Mrecord person = CFile.opens("person@sales");
		Mrecord position = CFile.opens("history@sales");
		CFile.opens("oldhistory@sales");
		
		person.start(1);
		boolean eof = daily.first();
		while (eof) {
			if (M.cmps(daily.get("lifeSum"),"500000") >= 0) {
				String strid = "";
				String partid = "";
				String regionName = "";
				String cd = "";
				
				if (person.equal(daily.get("agent"))) {
					cd = person.get("salesID");
				}
				
				String stDate = "00000000";
				
				// The statusDate of the last position change is formatted with DateInfo.formatDate
				// style 1, and each line ends with CR LF.
				String changeDate = History.getLastChangePosition(cd,position).get("statusDate");
				
				output.write(M.utos(daily.get("policyNo")+":"+DateInfo.formatDate(1,changeDate)));
				output.write('\r');
				output.write('\n');
			}
			
			eof = daily.next();
		}
		
		// M.inc advances the year string, so the next pass opens the following year's daily and
		// output files.
		year = M.inc(year);
		
		}
	}

	/**
	 * Returns seven slots for levels A, B, D, G, H, L and N in that order. Levels not reached stay
	 * empty, and when several name rows share a salesID the last one wins.
	 */
	String[] findWhichRegion(String agentid) throws Exception {
		String[] data = new String[] { "","","","","","","" };
		
		String strid = "";
		
		structFile.start(1);
		boolean eof = structFile.equal(agentid); 
		// The loop stops at the first structure row of type B or A for this agent; otherwise strid
		// is "00000".
		while (eof && M.cmps(agentid,structFile.get("salesID"))==0) {
			strid = "00000";
			
			if (structFile.get("strid").charAt(0)=='B') break;
			else if (structFile.get("strid").charAt(0)=='A') {
				break;
			}
			eof = structFile.next();
		}
		
		// After the loop, eof is still true on the same agent only if an A or B row caused the
		// break, so strid becomes that row's id. Otherwise the walk starts from "00000".
		strid  = (eof && M.cmps(agentid,structFile.get("salesID"))==0) ? structFile.get("strid") : "00000";
		
		// walk up the structure tree through the parent nodes
		structFile.start(0);
		eof = structFile.equal(strid);
		while (eof) {
			if ("ABDGHLN".indexOf(structFile.get("strid").charAt(0)) >= 0) {
				strid = structFile.get("strid");
				
				boolean eom = nameFile.equal(structFile.get("salesID"));
				while (eom && nameFile.get("salesID").equals(structFile.get("salesID"))) {
					String name = strid+","+Prename.getFull(nameFile.get("preName"))+nameFile.get("firstName")+" "+nameFile.get("lastName");
					if (structFile.get("strid").charAt(0)=='A') data[0] = name;
					else if (structFile.get("strid").charAt(0)=='B') data[1] = name;
					else if (structFile.get("strid").charAt(0)=='D') data[2] = name;
					else if (structFile.get("strid").charAt(0)=='G') data[3] = name;
					else if (structFile.get("strid").charAt(0)=='H') data[4] = name;
					else if (structFile.get("strid").charAt(0)=='L') data[5] = name;
					else if (structFile.get("strid").charAt(0)=='N') data[6] = name;
					eom = nameFile.next();
				}
			}
			
			// Each step follows parentStrid under key 0, and the walk ends when no node has that
			// id.
			eof = structFile.equal(structFile.get("parentStrid"));
		}
		
		return data;
	}
}
