/*
 * Looks up hospital records by a provider code given as a String context and returns them as
 * seven-element String rows (code, name, tumbol, amphur, phone, zone, reserve). execute sends
 * two-character codes to getHospitalFile, which turns every record from selectStartWithCode into a
 * row in a Vector. Other codes of up to six characters go to SearchHospitalMatch for one lookup by
 * code through CunderwriteCenter. Both paths first check that the hospital file exists in
 * cunderwrite, and status 1 marks found data, 0 an empty Vector and -1 an error.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.HospitalBean;
import layout.bean.cunderwrite.HospitalRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHospitalCunderwrite;

import utility.cfile.XTempList;

public class SearchByPrvCode implements TaskUsr{
  	/**
  	 * Set by execute and read by SearchHospitalMatch, so that method needs execute to run first.
  	 */
  	UserInfo user;
	public SearchByPrvCode(){
	}
	
  	public Result execute(UserInfo user,Object context){
		
  		this.user=user;
  		Result _res = null;
		Vector vResult =new Vector();
		String[] strResult=null;
	
		if(!(context instanceof String))
			return new Result(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"),-1);
		String _prvCode=(String)context;
		try{
			
			// For example, "81" takes the list path and a six-character code takes the single
			// lookup, while seven or more characters fail with status -1.
			if(_prvCode.length()>6)
				throw new Exception (M.stou("ค่าข้อมูลที่ส่งมาไม่ถูกต้อง"));
			
			// a two-character code lists every hospital starting with it
			if(_prvCode.length() ==2)
				vResult=getHospitalFile(_prvCode);
			else
				strResult=SearchHospitalMatch(_prvCode);
					
		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		
		// Only the list path fills vResult, and the single path throws instead of returning on a
		// miss, so status 0 means a two-character code matched no rows.
		if(vResult.size() !=0)
		 	_res = new Result(vResult,1);
		else if (strResult != null && strResult[0]!=null)
			_res = new Result(strResult,1);
		else
			_res = new Result(vResult,0);
		return _res; 			
  	}
  	
  	Vector getHospitalFile(String _prvCode)throws Exception{
		
		Vector vData = new Vector();
		
		if(!DBFactory.isExist("hospital","cunderwrite"))
  			throw new Exception(M.stou("Can not open file"));
		
		try{
			SelectHospitalCunderwrite selHos=new SelectHospitalCunderwrite();
			XTempList xtHos=selHos.selectStartWithCode(_prvCode);
			
			for(boolean ok=xtHos.first(); ok;ok=xtHos.next()){
				// Each row is read into a record made from a new HospitalBean, and getHospMatch
				// receives its copy().
				Record recHos=xtHos.getRecord(HospitalRecord.getRecord(HospitalBean.newInstance()));
				String[] data=getHospMatch(recHos.copy());
				vData.addElement(data);
			}
			return vData;
		}catch(Exception ex){
			// Only the message is kept, which is all execute reports.
			throw new Exception(ex.getMessage());
		}
	}
  	
	String[] getHospMatch(Record fileHsp)throws Exception{
		String[] data = new String[7];
		data[0] = fileHsp.get("code");
		data[1] = fileHsp.get("name"); 
		// A null tumbol, amphur or phoneNo makes trim throw, and execute reports that as status
		// -1.
		data[2] = fileHsp.get("tumbol").trim(); 
		data[3] = fileHsp.get("amphur").trim();
		data[4] = fileHsp.get("phoneNo").trim(); 
		data[5] = fileHsp.get("zone");
		data[6] = fileHsp.get("reserve");

		if(data[0] == null)		
			throw new Exception(M.stou("ไม่มีข้อมูล"));
		
		return data;
		
	}
	
	String[] SearchHospitalMatch(String _code)throws Exception{
		String[] data = new String[7];
  		 if(!DBFactory.isExist("hospital","cunderwrite"))
  			throw new Exception(M.stou("Can not open file"));
  		
  		CunderwriteCenter cunwCenter = new CunderwriteCenter();
  		HospitalBean hosBean = cunwCenter.getHospitalByCode(user,_code);
  		if(hosBean != null){	
  			data[0] = hosBean.getCode();
  			data[1] = hosBean.getName();
  			data[2] = hosBean.getTumbol().trim();
  			data[3] = hosBean.getAmphur().trim();
  			data[4] = hosBean.getPhoneNo().trim();
  			data[5] = hosBean.getZone();
			data[6] = hosBean.getReserve();
			
			if(data[0] == null)		
				throw new Exception(M.stou("ไม่มีข้อมูล"));
  			
			return data;
  		}	
  		// A null bean throws, so an unknown code gives status -1 rather than 0.
  		throw new Exception(M.stou("ไม่มีข้อมูลที่ตรงกับแฟ้มข้อมูล"));			
  		
	}
	
	
	public static void main(String[]args){
		try{
			SearchByPrvCode s=new SearchByPrvCode();
			Vector v  = s.getHospitalFile("81");
			for(int i=0;i<v.size();i++){
				String[]a=(String[])v.elementAt(i);
				System.out.println(a[i]);
			}
		}catch(Exception ex){
			System.out.println(ex.getMessage());
		}
	}
	
}
