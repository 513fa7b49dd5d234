/*
 * Writes DM.csv, a colon-separated list of the policies of each insured name behind a dmmaster
 * policy. The constructor runs the steps in a fixed order: createTemp builds two temp files,
 * createData fills temp with one row per policy, and createFile writes temp out sorted by name and
 * policy. A name is kept once, and only when haveAgent finds nothing for it and it has a policy
 * with status I, J or L. tAdd is refilled for each name to count its policies per tumbon and flag
 * shared addresses.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

class ReportDMBook
{
	/**
	 * Field initializers open these before the constructor body runs, and the body then switches
	 * them to key 1 for lookups by nameID.
	 */
	Mrecord ord = CFile.opens("ordmast@mstpolicy");
	Mrecord ind = CFile.opens("indmast@mstpolicy");
	Mrecord whl = CFile.opens("whlmast@mstpolicy");
	Mrecord ul = CFile.opens("universallife@universal");
	Mrecord email = CFile.opens("email@mstperson");

	TempFile temp;
	TempFile tAdd;
	/**
	 * countEmail counts rows that received an email address, not names.
	 */
	int countEmail;

	ReportDMBook()
		throws Exception
	{
		ord.start(1);
		ind.start(1);
		whl.start(1);
		ul.start(1);
		createTemp();
		createData();
		createFile();
	}
	void createFile()
		throws Exception
	{

		FileOutputStream fos = new FileOutputStream("DM.csv");
		String txt = "";
		// Key 1 orders rows by nameID and then policyNo, so each name's rows are adjacent.
		temp.changeKey(1);
		temp.first();
		// cur starts as the first row's nameID, so without the i == 0 case the first row would get
		// the short form.
		String cur = temp.get("nameID");
		int i = 0;
		boolean found;
		for (found = temp.first();
			 found;
			 found = temp.next())
		{
			// A new name gets a full row with its master name, policy count and duplicate-address
			// count, while later rows of the same name leave those three columns empty.
			if (cur.compareTo(temp.get("nameID")) != 0)
			{
				txt = DMUtility.getMasterName(temp.get("policyNo")) + ":" + temp.get("policyNo") + ":" + temp.get("policyStatus") + ":" + temp.get("polNo") + ":" + temp.get("dupAdd") + ":" + AddressFnc.formatAddress(temp.get("address"),temp.get("tumbon")) + ":" + temp.get("email") +"\n";
			}
			else
			{
				txt = ":" + temp.get("policyNo") + ":" + temp.get("policyStatus") + ":" + ":" + "" + ":" + AddressFnc.formatAddress(temp.get("address"),temp.get("tumbon")) + ":" + temp.get("email") +"\n";
			}
			if (i == 0)
			{
				txt = DMUtility.getMasterName(temp.get("policyNo")) + ":" + temp.get("policyNo") + ":" + temp.get("policyStatus") + ":" + temp.get("polNo") + ":" + temp.get("dupAdd") + ":" + AddressFnc.formatAddress(temp.get("address"),temp.get("tumbon")) + ":" + temp.get("email") +"\n";
			}
			fos.write(M.utos(txt));
			i++;
			cur = temp.get("nameID");
		}
		fos.close();
		// Prints the number of temp rows and countEmail.
		System.out.println("all : " + temp.fileSize() + " " + countEmail);
	}
	void createData()
		throws Exception
	{
		Mrecord dm = CFile.opens("dmmaster@cunderwrite");
		Mrecord address = CFile.opens("address@mstperson");
		boolean found = false;

		// These local handles shadow the fields and are looked up by policyNo, while the fields on
		// key 1 are searched by nameID in haveAgent and getDetailPolicyNo.
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		Mrecord ind = CFile.opens("indmast@mstpolicy");

		Vector detialPolicyNo;
		Record ms;
		for (found = dm.first();
			 found;
			 found = dm.next())
		{
			ms = null;
			if (ord.equal(dm.get("policyNo")))
			{
				ms = ord.copy();
			}
			else
			if(ind.equal(dm.get("policyNo")))
			{
				ms = ind.copy();
			}
			else
				continue;
				System.out.println("ms" + ms);
			// Looking temp up by nameID means each name is handled once, even when several
			// dmmaster policies share it.
			if (temp.equal(ms.get("nameID")) || haveAgent(ms.get("nameID")))
				continue;

			detialPolicyNo = getDetailPolicyNo(ms.get("nameID"));
			if (detialPolicyNo.size() == 0)
				continue;

			// count policies per tumbon to find duplicated addresses
			tAdd.removeAllData();
			// Key 0 finds a tumbon, and it must be set again because the previous name left tAdd
			// on key 1.
			tAdd.changeKey(0);
			for(int i
				= 0;
				i < detialPolicyNo.size();
				i++)
			{
				if (address.equal(((Record) detialPolicyNo.get(i)).get("contactAddressID")))
				{
					if (tAdd.equal(address.get("tumbon")))
					{
						tAdd.set("count",M.inc(tAdd.get("count")));
						tAdd.update();
					}
					else
					{
						tAdd.newRecord();
						tAdd.set("tumbon",address.get("tumbon"));
						tAdd.set("address",address.get("address"));
						tAdd.set("count","01");
						tAdd.add();
					}
				}
			}
			// Key 1 orders by count, so last() lands on the most-used tumbon.
			tAdd.changeKey(1);
			tAdd.last();
			String dupAdd = "";
			// dupAdd is 0 when no tumbon repeats; otherwise it is the highest count.
			if (tAdd.get("count").compareTo("01") == 0)
				dupAdd = "0";
			else
				dupAdd = tAdd.get("count");

			Record aTemp;
			for(int i
				= 0;
				i < detialPolicyNo.size();
				i++)
			{
				aTemp = (Record) detialPolicyNo.get(i);

				temp.newRecord();
				temp.set("nameID",aTemp.get("nameID"));
				temp.set("policyNo",aTemp.get("policyNo"));
				// polNo holds how many qualifying policies the name has, repeated on each of its
				// rows.
				temp.set("polNo",M.itoc(detialPolicyNo.size()));
				temp.set("dupAdd",dupAdd);
				temp.set("addressID",aTemp.get("contactAddressID"));
				temp.set("email",getEmail(aTemp.get("contactAddressID")));
				temp.set("policyStatus",aTemp.get("policyStatus1"));
				// tumbon and address stay as newRecord left them when the address is not found.
				if (address.equal(aTemp.get("contactAddressID")))
				{
					temp.set("tumbon",address.get("tumbon"));
					temp.set("address",address.get("address"));
				}
				temp.add();
			}
		}
	}
	String getEmail(String addressID)
		throws Exception
	{
		boolean found;
		String result = "";
		// equalGreat starts at the first email record at or after addressID, and when several
		// match, the last one's address is kept.
		for (found = email.equalGreat(addressID);
			 found && email.get("addressID").compareTo(addressID) == 0;
			 found = email.next())
		{
			result = email.get("emailAddress");
		}
		if (result.length() > 0)
			countEmail++;

		return result;
	}
	boolean haveAgent(String nameID)
		throws Exception
	{
		// True when the name has any ordmast or indmast policy whose number does not start with 9,
		// or any whlmast or universallife record.
		for (boolean found = ord.equal(nameID); found && nameID.equals(ord.get("nameID")); found = ord.next())
			if (!ord.get("policyNo").startsWith("9"))
				return true;
		for (boolean found = ind.equal(nameID); found && nameID.equals(ind.get("nameID")); found = ind.next())
			if (!ind.get("policyNo").startsWith("9"))
				return true;
		if (whl.equal(nameID) && nameID.equals(whl.get("nameID")))
			return true;
		if (ul.equal(nameID) && nameID.equals(ul.get("nameID")))
			return true;
		return false;
	}
	Vector getDetailPolicyNo(String nameID)
		throws Exception
	{
		Vector atemp = new Vector();
		boolean found;
		for (found = ord.equal(nameID);
			 found && nameID.equals(ord.get("nameID"));
			 found = ord.next())
		{
			// Statuses I, J and L are kept, and an empty status is kept too because indexOf of an
			// empty string is 0; copies are stored because the cursor moves on.
			if ("IJL".indexOf(ord.get("policyStatus1")) >= 0)
				atemp.add(ord.copy());
		}
		for (found = ind.equal(nameID);
			 found && nameID.equals(ind.get("nameID"));
			 found = ind.next())
		{
			if ("IJL".indexOf(ind.get("policyStatus1")) >= 0)
				atemp.add(ind.copy());
		}

		return atemp;
	}
	void createTemp()
		throws Exception
	{
		String title[] = {"nameID","policyNo","polNo","dupAdd","addressID","email","tumbon","address","policyStatus"};
		// Widths pair with the titles in order, so nameID is 13 characters wide and address 128.
		int size[] = {13,8,2,2,10,40,5,128,1};
		temp = new TempFile(title,size);
		temp.setNoOfKey(2);
		temp.setKey(0,new String[]{"nameID"});
		temp.setKey(1,new String[]{"nameID","policyNo"});

		String t2Add[] = {"address","tumbon","count"};
		int s2Add[] = {128,5,2};
		tAdd = new TempFile(t2Add,s2Add);
		tAdd.setNoOfKey(2);
		tAdd.setKey(0,new String[]{"tumbon"});
		// tAdd is keyed by tumbon for counting and by count for picking the largest.
		tAdd.setKey(1,new String[]{"count"});
	}
	public static void main(String args[])
	{
		try
		{
			new ReportDMBook();
		}
		catch (Exception e)
		{
			// Any failure is reported only as its message.
			System.out.println("Error : " + e.getMessage());
		}
	}
}
