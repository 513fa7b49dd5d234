/*
 * For twelve consecutive scale codes, starting at the argument and advanced with M.inc, writes
 * saleDate_<code>.txt listing that code's daily records whose lifeSum compares at or above 500000.
 * Each line joins the daily fields with the seller's name, deposit and person data, and the date
 * of the seller's last position change. It also adds the names that findWhichRegion finds up the
 * seller's structure chain. strc and sname are fields because findWhichRegion reuses them; all
 * files are opened again on every pass.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.sales.History;
import utility.support.DateInfo;

class Project8634
{
	Mrecord strc;
	Mrecord sname;
	Mrecord ord;
	Mrecord ind;
	Mrecord whl;
	Mrecord mst;

	public static void main(String[] args)
	{
		try
		{
			new Project8634(args[0]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("ERROR : " + e.getMessage());
		}
	}

	Project8634(String scalecode) throws Exception
	{
		String salesName, highStrid, personId, salesid, pos;

		for (int j = 0; j < 12; j++)
		{
			System.out.println(scalecode);
			FileOutputStream fout =
				new FileOutputStream("saleDate_" + scalecode + ".txt");

			strc = CFile.opens("struct@sales");
			sname = CFile.opens("name@sales");
			Mrecord daily =
				CFile.opens("daily"
					+ scalecode + "@cunderwrite");
			Mrecord per =
				CFile.opens("person@sales");
			Mrecord hist =
				CFile.opens("history@sales");
			CFile.opens("oldhistory@sales");	
			ord =
				CFile.opens("ordmast@mstpolicy");
			ind =
				CFile.opens("indmast@mstpolicy");
			whl =
				CFile.opens("whlmast@mstpolicy");	
			
			String depositNo = "";
			sname.start(1);
			boolean go = daily.first();
			while (go)
			{
				if (M.cmps(daily.get("lifeSum"),"500000") >= 0)
				{
					// Per-row values are reset, so a policy without a master, seller or person row
					// writes empty columns instead of the previous row's values.
					depositNo = "";
					salesName = "";
					highStrid = "";
					salesid = "";
					personId = "";
					pos = "";
					// search mast 
					if (daily.get("policyType").charAt(0)=='O')
						mst = ord;	
					else if (daily.get("policyType").charAt(0)=='I')
						mst = ind;
					else
						mst = whl;
						
					if(mst.equal(daily.get("policyNo")))
					{
						salesid = mst.get("salesID");
						if (sname.equal(mst.get("salesID")))
							salesName =
								sname.get("firstName")
									+ " "
									+ sname.get("lastName");
						// person
						if (per.equal(mst.get("salesID")))
						{
							depositNo = per.get("depositNo");
							highStrid = per.get("highStrid");
							personId = per.get("personID");
						}
					}
					
					String statusDate = "00000000";
					// Runs even when no master was found, in which case salesid is empty.
					pos = History.getLastChangePosition(salesid, hist).get("statusDate");

					String[] freelancer = findWhichRegion(salesid);
					
					fout.write(M.utos(daily.get("policyNo")
						+ ":"
						+ daily.get("insuredName")
						+ ":"
						+ DateInfo.formatDate(1, daily.get("effectiveDate"))
						+ ":"
						+ daily.get("lifeSum")
						+ ":"
						+ depositNo
						+ ":"
						+ personId
						+ ":"
						+ salesName
						+ ":"
						+ highStrid
						+ ":"
						+ DateInfo.formatDate(1, pos)
						+ ":"
						+ freelancer[0]
						+ ":"
                        + freelancer[1]
                        + ":"
                        + freelancer[2]
                        + ":"
                        + freelancer[3]
                        + ":"
						+ daily.get("branch")
						+ ":"
						+ daily.get("agent")
						+ ":"
						+ daily.get("agentName")
						+ ":"
						+ daily.get("saleName")));
					fout.write('\r');
					fout.write('\n');
				}
				go = daily.next();
			}
			// Each pass moves to the next scale code, so both the daily file and the output file
			// change every iteration.
			scalecode = M.inc(scalecode);
		}
	}

    /**
     * Returns the D, G, L and N levels in slots 0 to 3, each as strid, comma and name. A slot
     * stays empty when its letter is not on the chain; all four stay empty when the seller has no
     * A or B row.
     */
    String[] findWhichRegion(String id) throws Exception
    {
        String strid = "", temp = "";
        String[] freelancer = {"", "", "", ""};
        strc.start(1);
        String key = "00000";
		boolean go = strc.equal(id);
		// If the loop runs out of rows or reaches another seller's row, no region is looked up.
		while (go
			&& id.equals(strc.get("salesID"))
			&& strc.get("strid").charAt(0) != 'B'
			&& strc.get("strid").charAt(0) != 'A')
		{
			go = strc.next();
		}

        if (!go || !id.equals(strc.get("salesID")))
            return freelancer;
        // From the seller's A or B row, the walk switches to index 0 and climbs parentStrid until
        // a parent is not found.
        strid = strc.get("strid");
        strc.start(0);
         boolean more = strc.equal(strid);
        while (more)
        {
            if ("ABDGHLN".indexOf(strc.get("strid").charAt(0))>=0)
 			{
                strid = strc.get("strid");
                boolean name = sname.equal(strc.get("salesID"));
                // The last name row for the level's salesID wins the slot; A, B and H levels pass
                // the letter test but fill no slot.
                while (name
                    && sname.get("salesID").equals(strc.get("salesID")))
                {
                    temp =
                        strid
                            + ","
                            + sname.get("firstName")
                            + " "
                            + sname.get("lastName");
                    
                    if (strc
                        .get("strid")
                        .charAt(0) == 'D') freelancer[0] = temp;
                        
                    else if (strc
                        .get("strid")
                        .charAt(0) == 'G') freelancer[1] = temp;

                    else if (strc
                        .get("strid")
                        .charAt(0) == 'L') freelancer[2] = temp; 
        
                    else if (strc
                        .get("strid")
                        .charAt(0) == 'N') freelancer[3] = temp;  
    
                    name = sname.next();
                }
            }
            more = strc.equal(strc.get("parentStrid"));
        }
        return freelancer;
    } 
}
