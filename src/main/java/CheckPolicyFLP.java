/*
 * Writes Policy_Freelook.csv, which gives, for sex M and F, how many holders of pay status "#"
 * policies hold 1, 2, 3, 4 or 5 or more such policies. Each "#" record in dmmaster, walked from
 * first, gets its sex from the matching dmapplication file. A second handle on dmmaster, walked by
 * last name, then tallies that person's "#" policies. temp marks the names already counted, tmp
 * totals people by count and sex, and the last loop prints tmp.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

// file นี้ extract ข้อมูล สำหรับ policy ที่ free look 
// ทั้ง หมด เฉพาะ ที่ policy status = # 

public class CheckPolicyFLP
{

	TempFile tmp,temp;

	CheckPolicyFLP() throws Exception
	{
		setTempFile();

		FileOutputStream fout = new FileOutputStream("Policy_Freelook.csv");

		Mrecord mst = Masic.opens("dmmaster@cunderwrite");
		// A second handle on the same file, so the name scan below never moves mst's position.
		Mrecord flp = Masic.opens("dmmaster@cunderwrite");
		flp.start(3);            // ค้นตามนามสกุล

		Mrecord app ;

		boolean ok = mst.first();
		String fName = "";
		String lName = "";
		String nn = "";
		String sex = "";

		while(ok)
		{
			System.out.println("policyNo : " + mst.get("policyNo") + 
						" status : " + mst.get("payStatus"));

			fName = mst.get("firstName").trim();
			lName = mst.get("lastName").trim();
			// nn only moves when sex is M or F, so a missing application or blank sex leaves "0";
			// such tallies are stored in tmp but never printed.
			nn = "0";
			sex = "";
			if ( mst.get("payStatus").compareTo("#") == 0 )
			{
				if ( !temp.equal(M.setlen(fName,30)+lName))
				{
					// The name is added to temp only inside this branch, so without an application
					// file the same person is tried again at each of their policies.
					if ( CFile.isFileExist("dmapplication" + mst.get("referenceNo").substring(0,4) + "@cunderwrite"))
					{
						app = Masic.opens("dmapplication" + mst.get("referenceNo").substring(0,4) + "@cunderwrite");
						if ( app.equal(mst.get("referenceNo").substring(4)) )
							sex = app.get("sex").trim();
	
						// The current mst record is itself among the matches, so a woman with a
						// single "#" policy gets a count of one.
						boolean ok1 = flp.equalGreat(lName);
						while ( ok1 && lName.equals(flp.get("lastName").trim()))
						{
							if (fName.compareTo(flp.get("firstName").trim()) == 0)
							{
								if ( flp.get("payStatus").compareTo("#") == 0 )
								{
									if ( sex.compareTo("M") == 0 )
										nn = M.addnum(nn,"1");
									else if ( sex.compareTo("F") == 0 )
										nn = M.addnum(nn,"1");
								}
							}
							ok1 = flp.next();
						}
						temp.newRecord();
						temp.set("firstName",fName);
						temp.set("lastName",lName);
						temp.set("sex",sex);
						temp.set("freelookNo",nn);
						temp.add();
						System.out.println("sex : " + sex + " num : " + nn );
						// Counts of five or more share the last output column and fit the 1-column
						// num field.
						if ( M.cmps(nn,"5") >= 0 ) nn = "5";
	
						if ( tmp.equal(nn+sex))
						{
							tmp.set("total",M.addnum(tmp.get("total"),"1"));
							tmp.update();
						}
						else
						{
							tmp.newRecord();
							tmp.set("num",nn);
							tmp.set("sex",sex);
							tmp.set("total","1");
							tmp.add();
						}
					}
				}
			}
			ok = mst.next();
		}

		String[] sexes = {"M","F"};
		String ab = "";
		String header = M.stou("\u00e0\u00be\u00c8/\u00a8\u00d3\u00b9\u00c7\u00b9\u00a4\u00c3\u00d1\u00e9\u00a7") + ":" + 
						M.stou("1 \u00a4\u00c3\u00d1\u00e9\u00a7") + ":" + 
						M.stou("2 \u00a4\u00c3\u00d1\u00e9\u00a7") + ":" + 
						M.stou("3 \u00a4\u00c3\u00d1\u00e9\u00a7") + ":" + 
						M.stou("4 \u00a4\u00c3\u00d1\u00e9\u00a7") + ":" + 
						M.stou("5 \u00a4\u00c3\u00d1\u00e9\u00a7\u00a2\u00d6\u00e9\u00b9\u00e4\u00bb");
		fout.write(M.utos(header + "\n"));

		// One row per sex: a label, then the totals for keys such as "1M" to "5M", with "0" where
		// tmp has no such key.
		for ( int i = 0 ; i < sexes.length ; i++ )
		{
			ab = M.stou("\u00aa\u00d2\u00c2");
			if ( sexes[i].compareTo("F") == 0 )
				ab = M.stou("\u00cb\u00ad\u00d4\u00a7");
			for ( int j = 1 ; j < 6 ; j++ )
			{
				if ( tmp.equal(j+sexes[i]) )
				{
					ab = ab + ":" + tmp.get("total");
				}
				else
					ab = ab + ":" + "0";
			}
			fout.write(M.utos(ab + "\n"));
		}

	}

	private void setTempFile()
	{
		String[] fs = {"firstName","lastName","sex","freelookNo"};
		int[] col = {30,30,1,3};
		temp = new TempFile(fs,col);
		temp.setNoOfKey(1); 
		temp.setKey(0,new String[] {"firstName","lastName"});

		String[] fs1 = {"num","sex","total"};
		int[] col1 = {1,1,8};
		tmp = new TempFile(fs1,col1);
		tmp.setNoOfKey(1); 
		tmp.setKey(0,new String[] {"num","sex"});
	}

	public static void main(String[] args)
	{
		try
		{
			new CheckPolicyFLP();
		}
		catch(Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}
}
