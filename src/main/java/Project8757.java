/*
 * Reads agent codes from agent.txt, one per line, and writes each code to saleLN.txt with the L
 * and N levels on its sales structure chain. Each trimmed code is looked up in person@sales on
 * index 1; unknown codes are printed and skipped. The seller's A or B structure row is found
 * first, then parentStrid is followed upward, and the name of each L and N level is kept.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class Project8757
{
	FileOutputStream fout;

	public static void main(String[] args)
	{
		try
		{
			new Project8757();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("ERROR : " + e.getMessage());
		}
	}
	
	Project8757() throws Exception
	{
	    Mrecord strc = CFile.opens("struct@sales");
	    Mrecord per = CFile.opens("person@sales");
	    Mrecord name = CFile.opens("name@sales");
		per.start(1);
		name.start(1);
			
		fout = new FileOutputStream("saleLN.txt");
		RandomAccessFile in = new RandomAccessFile("agent.txt", "r");
		String agent = in.readLine();
		while(agent != null)
		{
			agent = agent.trim();
			if(!per.equal(agent))
			{
				System.out.println("agent not found : "+agent);
				agent = in.readLine(); 
				continue;		
			}
			String salesId = per.get("salesID");
			String[] freelancer = {"", ""};
			strc.start(1);
			String key = "00000";
			boolean go = strc.equal(salesId);
			while (go
				&& salesId.equals(strc.get("salesID"))
				&& strc.get("strid").charAt(0) != 'B'
				&& strc.get("strid").charAt(0) != 'A')
			{
				go = strc.next();
			}
	
			// found is false when the seller has no A or B row; strid is still read, but the walk
			// is skipped and both slots print empty.
			boolean found = go && salesId.equals(strc.get("salesID"));
			String strid = strc.get("strid"), temp = "";
			strc.start(0);
			boolean more = found && strc.equal(strid);
			while (more)
			{
				if ("ABDGHLN".indexOf(strc.get("strid").charAt(0))>=0)
				{
				
						strid = strc.get("strid");
					boolean ok = name.equal(strc.get("salesID"));
					while (ok
						&& name.get("salesID").equals(strc.get("salesID")))
					{
						temp =
							strid
								+ ":"
								+ name.get("firstName")
								+ " "
								+ name.get("lastName");
						
						if (strc
							.get("strid")
							.charAt(0) == 'L') freelancer[0] = temp;
							
						else if (strc
							.get("strid")
							.charAt(0) == 'N') freelancer[1] = temp;  
						ok = name.next();
					}
				}
				more = strc.equal(strc.get("parentStrid"));
			}
			
			// Each slot holds strid, a colon and the name, so one line reads
			// agent:Lstrid:name:Nstrid:name, with empty slots collapsing to nothing between
			// colons.
			String outstring = agent+":"+freelancer[0]+":"+freelancer[1];
			fout.write(M.utos(outstring));
			fout.write('\r');
			fout.write('\n');
			agent = in.readLine();
		}
	}
}
