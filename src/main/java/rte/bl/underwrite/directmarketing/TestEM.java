/*
 * Runs an employee search by a fixed first and last name through EmployeeInfo. It prints how many
 * matches came back, or the error message.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import utility.service.EmployeeInfo;

public class TestEM{
	
	TestEM(){
		
		checkDataDup();

	}
	
	public void checkDataDup(){
		try{
			Vector vEmp = EmployeeInfo.searchEmployeeInfoByName("สมชาย","ใจดี",true);
			System.out.println("check employee : "+vEmp.size());
		}catch(Exception e){
			System.out.println("err "+e.getMessage());
		}
	}
	
	public static void main(String[] args) {
		new TestEM();
	}

}
