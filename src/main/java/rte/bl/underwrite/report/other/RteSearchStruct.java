/*
 * Walks the sales structure upward from a given strid and returns a Vector of strid strings, each
 * followed by ":" and the full prename, first and last name when a name row exists. It stops after
 * the row for stopLevel or after level L.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;

public class RteSearchStruct extends Mrte{
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);     
	}
	public Object result(Object param)throws Exception{
		String params[] =(String[])param;
		String strid	=params[0];
		String stopLevel	=params[1];
		Vector result =new Vector();
		Mrecord struct=Masic.opens("struct@sales");
		Mrecord name =Masic.opens("name@sales");
		name.start(1);
		// Levels run from A up to L; the first letter of strid picks the start index, and an
		// unknown letter starts at A.
		String levels[]={ "A","B","D","G","H","L"};
		int x=0;
		switch (strid.charAt(0)){
			case 'A': x=0; break;
			case 'B': x=1; break;
			case 'D': x=2; break;
			case 'G': x=3; break;
			case 'H': x=4; break;
			case 'L': x=5; break;
			
		}
		for(int i=x;i<levels.length;i++){
				boolean ok=false;
				// Only the first lookup uses equalGreat, so a partial strid can match; later
				// levels need an exact parentStrid match, and a level whose lookup fails adds
				// nothing.
				if (i==x)
					ok=struct.equalGreat(strid);
				else
					ok=struct.equal(strid);
			if(ok){
				String nameText="";
				if(name.equal(struct.get("salesID")))
					nameText=":"+Prename.getFull(name.get("preName"))+name.get("firstName")+name.get("lastName");
				result.addElement(struct.get("strid")+nameText);
			}
			strid=struct.get("parentStrid");
			// The stop check follows the add, so the stop level's own row is included: starting at
			// a G id with stopLevel "H" lists the G row and its H parent.
			if(M.cmps(levels[i],stopLevel)==0) break;
		}
		return result;
	}
}
