/*
 * Builds lists of employee entries for underwriting, picked by section and by the first letter of
 * the position. execute dispatches on the integer search type in param[0]: 1 and 3 list
 * consultants, 2 and 4 return a section's manager, and 5 returns the manager's number, name and
 * position. Each search scans an XTempList from selectBySectionStartWithPosition, keeping rows
 * whose section matches and whose reserve does not start with 'R'. Types 3 to 5 first take the
 * section and position from the employee's record through CunderwriteCenter, using the user that
 * execute stored.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;

import utility.cfile.XTempList;

public class SearchConsultant implements TaskUsr{
	/**
	 * Set on each execute call; the employee-number searches read it, so they depend on execute
	 * running first.
	 */
	UserInfo user;
	/**
	 * Both helpers are created once per instance and shared by every search.
	 */
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	SelectEmployeeCunderwrite selEmp = new SelectEmployeeCunderwrite();
  	
  	public Result execute(UserInfo user,Object param){
		this.user = user;
		// _vconsult starts as an empty Vector and each search returns a Vector, so a search type
		// outside 1 to 5 gives status 0 with an empty Vector.
		Result _res=new Result("Record not found",2);
		String _section,_position,_employeeNo;
		int _searchtype;
		boolean _incsuper;
		Object[] _par;
		Vector _vconsult = new Vector();
		
		try{
			// A param that is not an Object[] throws here and comes back as status -1.
			_par = (Object[])param;
			if (_par.length == 0){
				return (new Result("Invalid Parameter ",1));
			}
			
			if (!(_par[0] instanceof Integer))
				return (new Result("Invalid Parameter : <1> Integer type of search",1));					
			_searchtype = ((Integer)_par[0]).intValue();
			
			// Type 1 expects {type, section, position, includeSupervisor}, and any extra elements
			// are ignored.
			if (_searchtype == 1){
				if (_par.length <4)
					return (new Result("Number of Parameter less than 4",1));					
				
				if (!(_par[1] instanceof String) || !(_par[2] instanceof String))
					return (new Result("Invalid Parameter : <2> Section, <3> Position",1));
				
				if (!(_par[3] instanceof Boolean))
					return (new Result("Invalid Parameter : <4> IncludeSupervisor<Boolean>",1));
				
				_section = (String)_par[1]	;
				_position = (String)_par[2];
				_incsuper = ((Boolean)_par[3]).booleanValue();
				
				_vconsult = getConsultant(_section,_position,_incsuper);
			}
			else if (_searchtype == 2){
				if (_par.length <3)
					return (new Result("Number of Parameter less than 3",1));					
				
				if (!(_par[1] instanceof String) || !(_par[2] instanceof String))
					return (new Result("Invalid Parameter : <2> Section, <3> Position",1));
				
				_section = (String)_par[1]	;
				_position = (String)_par[2];
				
				_vconsult = getManager(_section,_position);
			}
			else if (_searchtype == 3){
				if (_par.length <3)
					return (new Result("Number of Parameter less than 3",1));					
				
				if (!(_par[1] instanceof String) )
					return (new Result("Invalid Parameter : <2> EmployeeNo",1));
				
				if (!(_par[2] instanceof Boolean) )
					return (new Result("Invalid Parameter : <3> IncludeSupervisor<Boolean>",1));
				
				_employeeNo = (String)_par[1];
				_incsuper = ((Boolean)_par[2]).booleanValue();
				
				_vconsult = getConsultant(_employeeNo,_incsuper);
			}
			else if (_searchtype == 4){
				if (_par.length <2)
					return (new Result("Number of Parameter less than 2",1));					
				
				if (!(_par[1] instanceof String) )
					return (new Result("Invalid Parameter : <2> EmployeeNo",1));
				
				_employeeNo = (String)_par[1];
				
				_vconsult = getManager(_employeeNo);
			}
			else if (_searchtype == 5){
				if (_par.length <2)
					return (new Result("Number of Parameter less than 2",1));					
				
				if (!(_par[1] instanceof String) )
					return (new Result("Invalid Parameter : <2> EmployeeNo",1));
				
				_employeeNo = (String)_par[1];
				
				_vconsult = getManagerPosition(_employeeNo);
			}
				
			if(_vconsult != null)
				_res = new Result(_vconsult,0);
		}
		catch(Exception e){
			_res = new Result(e.getMessage(),-1);
		}
		return _res;		
	}

	/**
	 * Fills the list in three passes: E-position staff of section 1100, then M-position staff of
	 * _section, then, if _incsuper, P3 or P4 staff of _section.
	 */
	public Vector getConsultant(String _section,String _position,boolean _incsuper) throws Exception{
		// Prints the arguments to standard output on each call.
		System.out.println(_section+" "+_position+" "+_incsuper);
		Vector _vt =new Vector();
		try{
			// This pass always uses section "1100" whatever _section is.
			XTempList eemp = selEmp.selectBySectionStartWithPosition("1100","E");
			if ( eemp.first()){
				do{
					// The loop stops at the first row whose section gives a nonzero M.cmps result,
					// or whose position does not start with 'E', so rows after it are never read;
					// E rows with reserve 'R' are skipped without stopping.
					if(M.cmps(eemp.get("section"),"1100")!=0)
						break;
					// An empty position or reserve makes charAt(0) throw, which execute reports as
					// status -1.
					if ((eemp.get("position").charAt(0) == 'E') && (eemp.get("reserve").charAt(0) != 'R')){	
						_vt.addElement(eemp.get("employeeNo") + " "+eemp.get("firstName")+" "+eemp.get("lastName"));
					}
					else{
						if(eemp.get("position").charAt(0) !='E')
							break;
					}

				}while(eemp.next());
			}
			
			XTempList memp = selEmp.selectBySectionStartWithPosition(_section,"M");
			if(memp.first()){
				do{
					if(M.cmps(memp.get("section"),_section)!=0)
						break;
					if ((memp.get("position").charAt(0) == 'M') && (memp.get("reserve").charAt(0) != 'R')){	
						_vt.addElement(memp.get("employeeNo") + " "+memp.get("firstName")+" "+memp.get("lastName"));
					}
					else{
						if(memp.get("position").charAt(0) !='M')
							break;
					}
				}while(memp.next());
			}	
				
			XTempList pemp = selEmp.selectBySectionStartWithPosition(_section,"P");
			// This pass runs only when the supervisor flag is set.
			if(_incsuper && pemp.first()){
				do{
				
					if(M.cmps(pemp.get("section"),_section)!=0)
						break;
					// This accepts positions found inside "P3P4", such as "P3" or "P4", whose
					// M.cmps result against _position is positive; unlike the passes above, a
					// non-matching row is skipped and only a change of section stops the loop.
					if (("P3P4".indexOf(pemp.get("position")) >= 0) && M.cmps(pemp.get("position"),_position)>0 && (pemp.get("reserve").charAt(0) != 'R')){	
						_vt.addElement(pemp.get("employeeNo") + " "+pemp.get("firstName")+" "+pemp.get("lastName"));
					}
				}while(pemp.next());
					
			}

			return _vt;			
		}
		catch(Exception e){
			throw e;
		}
	}

	/**
	 * Returns at most one entry, the first M-position row of _section whose reserve does not start
	 * with 'R'. The entry puts the employee number and position together without a space, and this
	 * loop skips non-matching rows instead of stopping at them.
	 */
	public Vector getManager(String _section,String _position) throws Exception{
		Vector _vt = new Vector();
		try{
			XTempList memp = selEmp.selectBySectionStartWithPosition(_section,"M");
			for(boolean ok=memp.first(); ok;ok=memp.next()) {
				if (M.cmps(memp.get("section"),_section)==0 && (memp.get("position").charAt(0) == 'M') && (memp.get("reserve").charAt(0) != 'R')){
					_vt.addElement(memp.get("employeeNo")+ memp.get("position")+" " + memp.get("firstName") + " " + memp.get("lastName"));
					break;
				}
			}
		}
		catch(Exception e){
			throw e;
		}
		return _vt;
	}
	
	/**
	 * Runs the same three passes as the section version, with section and position taken from the
	 * employee's record; an unknown number throws "Record not found", which gives status -1.
	 */
	public Vector getConsultant(String _employeeNo,boolean _incsuper) throws Exception{
		String _section="",_position="";
		Vector _vt = new Vector();

		try{
			EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user,_employeeNo);
			if(empBean == null)
				throw new Exception("Record not found");
			_section = empBean.getSection(); 
			_position = empBean.getPosition();
			
			XTempList eemp = selEmp.selectBySectionStartWithPosition("1100","E");
			if ( eemp.first()){
				do{
					if(M.cmps(eemp.get("section"),"1100")!=0)
						break;
					if ((eemp.get("position").charAt(0) == 'E') && (eemp.get("reserve").charAt(0) != 'R')){	
						_vt.addElement(eemp.get("employeeNo") + " "+eemp.get("firstName")+" "+eemp.get("lastName"));
					}
					else{
						if(eemp.get("position").charAt(0) !='E')
							break;
					}
				}while(eemp.next());
				
			}
			
			XTempList memp = selEmp.selectBySectionStartWithPosition(_section,"M");
			if(memp.first()){
				do{
					if(M.cmps(memp.get("section"),_section)!=0)
						break;
					if ((memp.get("position").charAt(0) == 'M') && (memp.get("reserve").charAt(0) != 'R')){	
						_vt.addElement(memp.get("employeeNo") + " "+memp.get("firstName")+" "+memp.get("lastName"));
					}
					else{
						if(memp.get("position").charAt(0) !='M')
							break;
					}
				}while(memp.next());
			}	
					
			XTempList pemp = selEmp.selectBySectionStartWithPosition(_section,"P");
			if(_incsuper && pemp.first()){
				do{
					if(M.cmps(pemp.get("section"),_section)!=0)
						break;
					if (("P3P4".indexOf(pemp.get("position")) >= 0) && M.cmps(pemp.get("position"),_position)>0 && (pemp.get("reserve").charAt(0) != 'R')){	
						_vt.addElement(pemp.get("employeeNo") + " "+pemp.get("firstName")+" "+pemp.get("lastName"));
					}
				}while(pemp.next());
					
			}
			return _vt;			
		}
		catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Finds the same single manager as the section version, but the entry omits the position; an
	 * unknown employee throws with the number in the message.
	 */
	public Vector getManager(String _employeeNo) throws Exception{
		 String _section="",_position="";
		 Vector _vt = new Vector();

		try{
			EmployeeBean empBean=  cunderwrite.getEmployeeByEmployeeNo(user,_employeeNo);
			if(empBean != null){
				_section = empBean.getSection(); 
				_position = empBean.getPosition();
				
				XTempList memp = selEmp.selectBySectionStartWithPosition(_section,"M");
				for(boolean ok=memp.first(); ok;ok=memp.next()) {
					if (M.cmps(memp.get("section"),_section)==0 && (memp.get("position").charAt(0) == 'M') && (memp.get("reserve").charAt(0) != 'R')){
						_vt.addElement(memp.get("employeeNo")+" " + memp.get("firstName") + " " + memp.get("lastName"));
						break;
					}
				}
				return _vt;

			}
			else
				throw new Exception("Record not found employee = "+_employeeNo);
		}	
		catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Returns three elements for the first matching manager: number, full name and position. The
	 * Vector is empty if no row matches.
	 */
	public Vector getManagerPosition(String _employeeNo) throws Exception{
		 String _section="",_position="";
		 Vector _vt = new Vector();

		try{
			EmployeeBean empBean=  cunderwrite.getEmployeeByEmployeeNo(user,_employeeNo);
			if(empBean != null){
				_position = empBean.getPosition();
				// managers report to section 1100
				if(_position.charAt(0) =='M')
					_section = "1100";
				else
					_section = empBean.getSection(); 
				
				XTempList memp = selEmp.selectBySectionStartWithPosition(_section,"M");
				for(boolean ok=memp.first(); ok;ok=memp.next()) {
					if (M.cmps(memp.get("section"),_section)==0 && (memp.get("position").charAt(0) == 'M') && (memp.get("reserve").charAt(0) != 'R')){
						// Callers read these by index, so the order must stay as it is.
						_vt.addElement(memp.get("employeeNo"));
						_vt.addElement(memp.get("firstName") + " " + memp.get("lastName"));
						_vt.addElement(memp.get("position"));
						break;
					}
				}
				return _vt;

			}
			else
				throw new Exception("Record not found employee = "+_employeeNo);
		}	
		catch(Exception e){
			throw e;
		}
	}

}
