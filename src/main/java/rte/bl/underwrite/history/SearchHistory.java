package rte.bl.underwrite.history;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.CitizenID;
import utility.support.TextUtility;

public class SearchHistory extends Mrte
{
	public boolean paramOK(Object o)
	{
		return o instanceof Vector;	
	}
	
	public Object result(Object o) throws Exception
	{
		// The first element is the citizen ID; each further element is a String[] whose first two
		// entries are first and last name.
		Vector	p							= (Vector)o;
		String 	citizenID 		= p.get(0).toString();
		String[][]	inputName	= p.size() == 1?null:new String[p.size()-1][];
		
		for (int i=0; inputName != null && i < inputName.length; i++)
		{
			inputName[i] = (String[])p.get(i+1);
			// Names are padded to 30 characters so first plus last name forms the same
			// 60-character key the reference index is searched with.
			inputName[i][0] = TextUtility.fillString(inputName[i][0], 30, false);
			inputName[i][1] = TextUtility.fillString(inputName[i][1], 30, false);
		}
		
		//*** from this citizen id get list of reference no 
		Vector		refNoCurr 	= new Vector();
		Mrecord 	reference 	= CFile.opens("history","reference");
		String 		compareKey;
		
		/* if citizen id doesn't exist, we should check by match name */
		if (CitizenID.isUndefined(citizenID))
		{
			// Index 1 is switched to for the name lookup; the loop stops at the first record whose
			// padded first and last name differ from the key.
			reference.start(1);
			for (int i=0; inputName != null && i < inputName.length; i++)
			{
				compareKey = inputName[i][0] + inputName[i][1];
				
				for (boolean found = reference.equal(compareKey); found;)
				{	
					if (((TextUtility.fillString(reference.get("firstName"), 30, false) + 
						 TextUtility.fillString(reference.get("lastName"), 30, false)).compareTo(compareKey)) == 0)	
						refNoCurr.add(reference.get("referenceNo"));//*** add this reference no to list
					else	break;
					
					found = reference.next();
				}
			}
		}
		else
		{
			// Only the first record at or after the citizen ID is taken, and only when its
			// referenceID matches exactly.
			if (reference.equalGreat(citizenID))
				if (reference.get("referenceID").compareTo(citizenID) == 0)
					refNoCurr.add(reference.get("referenceNo"));//*** add this reference no to list
			
			for (int i=0; inputName != null && i < inputName.length; i++)
			{
				// Name-only records are stored under the blank citizen ID followed by the padded
				// names, so they are added alongside the ID match.
				if (reference.equal(CitizenID.BLANK_ID + inputName[i][0] + inputName[i][1]))
					refNoCurr.add(reference.get("referenceNo"));//*** add this reference no to list
			}
		}
		
		int			status	= 0;
		Vector	result	= new Vector();
		//*** get list of file pointer by each reference no.
		Mrecord ichistory = CFile.opens("history","ichistory");
		Mrecord yellowinfo = CFile.opens("cunderwrite","yellowinfo");
		String[] pointer = {"ordYptr","indYptr","invYptr"};
		String[] pointerType = {"O","I","V"}; 
		String 	key = "";
		
		for (int i=0; i < refNoCurr.size(); i++)
		{
			if (ichistory.equal(refNoCurr.get(i).toString()))
			{
				for (int p1=0; p1 < pointer.length; p1++)
				{
					key = ichistory.get(pointer[p1]).trim();
					
					if (key.length() != 0 && yellowinfo.equal(key))
					{
						// Each entry reads type letter, pointer and health code separated by
						// colons, e.g. "O:<pointer>:<healthCode>"; duplicates are dropped.
						key = pointerType[p1] + ":" + key + ":" + yellowinfo.get("healthCode");
						
						if (!result.contains(key)) result.add(key);//*** add file pointer to list
					}
				}
			}
		}
		
		// status is never changed here, so null is returned whenever no pointer was found.
		if (status == 0 && result.isEmpty()) return null;//*** no any history yellow info return null
		
		Vector	r = new Vector();
		// The caller receives a one-element Vector holding the list of pointers.
		r.add(result);//*** put only result of file pointer no.in the vector to send
		return r;
	}
}
