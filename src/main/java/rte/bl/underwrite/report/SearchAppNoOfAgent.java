package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;

/**
 * Reads sales IDs from fileSales_<relate> and, for each of that agent's applications whose payDate
 * period falls between no1 and no2, writes the application number, status text and sales structure
 * to appNo_<relate>.txt.
 */
public class SearchAppNoOfAgent{
	Sale sale;
	Mrecord refuse;
	Mrecord sales;
	Mrecord strc=CFile.opens("struct@sales");
	Mrecord sname=CFile.opens("name@sales");

	public SearchAppNoOfAgent(String relate,String no1,String no2) throws Exception{
		sale=new Sale();

		FileOutputStream fout=new FileOutputStream("appNo_"+relate+".txt");
		Vector vsale=new Vector();
		String salesID;
		int i;

		RandomAccessFile in=new RandomAccessFile("fileSales_"+relate,"r");
		salesID=in.readLine();
		while(salesID!=null){
			vsale.addElement(salesID);
			salesID=in.readLine();
		}
		System.out.println("vsale.size()="+vsale.size());

		refuse=CFile.opens("refuse@cunderwrite");
		Mrecord appln=CFile.opens("nbapplication@cbranch");

		refuse.start(1); //appNo
		appln.start(2); //salesID

		boolean found;
		String yymm;

		for(i=0;i<vsale.size();i++){
			salesID=(String)vsale.elementAt(i);
			// The search starts at salesID+"N" on the salesID index and stops once salesID
			// changes, so only that agent's records are read.
			found=appln.great(salesID+"N");
			while(found && M.cmps(appln.get("salesID"),salesID)==0){
				// Compares payDate characters 2 to 5 with no1 and no2 as strings. For example,
				// payDate 25521231 gives 5212.
				yymm=appln.get("payDate").substring(2,6);
				if( M.cmps(yymm,no2)>0 || M.cmps(yymm,no1)<0 ){
					// outside the requested period
				}else{
					String status=getStatus(appln.get("applicationNo"),appln.get("applicationStatus"));
					// Applications that getStatus gives no text for are left out of the file.
					if(status.trim().length()==0){
						found=appln.next();
						continue;
					}
					String str=findWhichRegion(appln.get("salesID"));
					fout.write(M.utos(appln.get("applicationNo")+":"+status+":"+str));
					fout.write(0x0D);
					fout.write(0x0A);
				}
				found=appln.next();
			}
		}
	}

	/**
	 * First finds this agent's structure entry whose strid begins with 'A' or 'B'. If none is
	 * found, the current record's strid is used. Then follows parentStrid upward, adding
	 * "strid:name:" for each B, D or G level, until a lookup fails.
	 */
	String findWhichRegion(String salesID) throws Exception{
		strc.start(1); //salesID
		boolean found;
		found=strc.equal(salesID);
		String strid="00000";
		while(found && M.cmps(salesID,strc.get("salesID"))==0){
			if(strc.get("strid").charAt(0)=='B' || strc.get("strid").charAt(0)=='A') break;
			found=strc.next();
		}
		if(found && M.cmps(salesID,strc.get("salesID"))==0) strid=strc.get("strid");
		strc.start(0); //strid
		found=strc.equal(strid);
		String str="";
		while(found){
			if(strc.get("strid").charAt(0)=='B' || strc.get("strid").charAt(0)=='D' || strc.get("strid").charAt(0)=='G'){
				String strid2=strc.get("strid");
				found=sname.equal(strc.get("salesID"));
				while(found && sname.get("salesID").equals(strc.get("salesID"))){
					str=str+strid2
				+":"+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";
					found=sname.next();
				}
			}
			found=strc.equal(strc.get("parentStrid"));
		}
		return str;
	}

	String getStatus(String appNo,String stat) throws Exception{
		// Only statuses P, M and R give text; for R the refuse status A, B, Z or C chooses the
		// text. C also needs a bookdetail entry in the year taken from cancelDate.
		if(stat.charAt(0)=='P' || stat.charAt(0)=='M') return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7");
		else if(stat.charAt(0)=='R'){
	      	if(refuse.equal(appNo)){
				if(refuse.get("status").charAt(0)=='A') return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00bb\u00d1\u00ad\u00cb\u00d2\u00ca\u00d8\u00a2\u00c0\u00d2\u00be");
				else if(refuse.get("status").charAt(0)=='B') return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00bb\u00d1\u00ad\u00cb\u00d2\u00cd\u00d7\u00e8\u00b9\u00e6");
				else if(refuse.get("status").charAt(0)=='Z') return M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9");
				else if(refuse.get("status").charAt(0)=='C'){
					Mrecord bd=CFile.opens("bookdetail"+refuse.get("cancelDate").substring(0,4)+"@underwrite");
					if(bd.equal(refuse.get("bookNo")+"0101R0004"))
						return M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3 \u00c1\u00d2\u00b9\u00d2\u00b9\u00be\u00cd\u00ca\u00c1\u00a4\u00c7\u00c3 \u00b5\u00d2\u00c1\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd \u00ca\u00b9\u00ad. \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 "+refuse.get("bookNo"));
					else if(bd.equal(refuse.get("bookNo")+"0101R0005"))
						return M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c1\u00d5\u00a4\u00c7\u00d2\u00c1\u00bb\u00c3\u00d0\u00ca\u00a7\u00a4\u00ec\u00a2\u00cd\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00b7\u00d3\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				}
			}
		}
		return "";
	}

	public static void main(String[] args){
		try{
			SearchAppNoOfAgent sas=new SearchAppNoOfAgent(args[0],args[1],args[2]);
		}catch(Exception e){
			System.out.println("error : "+e.getMessage());
			e.printStackTrace();
		}
	}
}
