package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.Clinic_clinicqueueBean;
import layout.bean.cunderwrite.Clinic_sickekgfileBean;
import layout.bean.cunderwrite.Clinic_sicklabfileBean;
import layout.bean.cunderwrite.Clinic_xrayreferenceBean;
import layout.bean.cunderwrite.ClinicconsultBean;
import layout.bean.cunderwrite.DiseaseBean;
import layout.bean.cunderwrite.DiseaseappBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.OrdernoBean;
import layout.bean.cunderwrite.PensionbenefitBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicqueueDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickekgfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sicklabfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayreferenceDAO;
import rte.bl.dataaccess.cunderwrite.ClinicconsultDAO;
import rte.bl.dataaccess.cunderwrite.DistributorDAO;
import rte.bl.dataaccess.cunderwrite.OrdernoDAO;
import rte.bl.dataaccess.cunderwrite.PensionbenefitDAO;
import rte.bl.underwrite.datarequest.internal.SelectAreaCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAreanameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_checkupCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_checkupdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_clinicqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_clinicreferenceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_detaillabCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_diseaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_doctorCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_ekgfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_employeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_hivfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_labfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medbringCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicalnameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicalsuppliesCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicineCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medpriceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_priceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_proposeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_rpYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickekgfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickhivfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sicklabfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickxrayfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_xrayfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinicconsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectContacthospitalCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDiseaseappCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDistributorCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectFreelookCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMedhisexpenseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOldclinic_checkupCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOthertextYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPensionbenefitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSenddoctypeCunderwrite;

import utility.cfile.XTempList;
import layout.bean.cunderwrite.Clinic_basemedicalBean;
import layout.bean.cunderwrite.Clinic_crpYYYYMMBean;
import layout.bean.cunderwrite.Clinic_employeeBean;
import layout.bean.cunderwrite.Clinic_medicalnameBean;
import layout.bean.cunderwrite.Clinic_medicalsuppliesBean;
import layout.bean.cunderwrite.Clinic_rpYYYYMMBean;
import layout.bean.cunderwrite.Clinic_rprangeBean;
import layout.bean.cunderwrite.Clinic_sickdetaillabBean;
import layout.bean.cunderwrite.Clinic_sickhivfileBean;
import layout.bean.cunderwrite.Clinic_sickxrayfileBean;
import layout.bean.cunderwrite.Clinic_xrayfileBean;
import layout.bean.cunderwrite.ContacthospitalBean;
import layout.bean.cunderwrite.DistributorEmployeeBean;
import layout.bean.cunderwrite.DistributorEmployeeRecord;
import layout.bean.cunderwrite.DistributorEmployeeTBean;
import layout.bean.cunderwrite.DistributorEmployeeTRecord;
import layout.bean.cunderwrite.HispostunderwrtBean;
import layout.bean.cunderwrite.HispostunderwrtRecord;
import layout.bean.cunderwrite.HospitalBean;
import layout.bean.cunderwrite.MedhisexpenseBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import rte.bl.dataaccess.cunderwrite.Clinic_basemedicalDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_crpYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_employeeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalsuppliesDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_rpYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_rprangeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickdetaillabDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickhivfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickxrayfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayfileDAO;
import rte.bl.dataaccess.cunderwrite.ContacthospitalDAO;
import rte.bl.dataaccess.cunderwrite.DiseaseappDAO;
import rte.bl.dataaccess.cunderwrite.DistributorEmployeeDAO;
import rte.bl.dataaccess.cunderwrite.DistributorEmployeeTDAO;
import rte.bl.dataaccess.cunderwrite.HispostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.HospitalDAO;
import rte.bl.dataaccess.cunderwrite.MedhisexpenseDAO;
import rte.bl.dataaccess.cunderwrite.PostunderwrtDAO;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_billCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_engnameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_insuredCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_insurednameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_returnbillCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivhospitalCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectYellowinfoCunderwrite;
import utility.underwrite.BankAssure;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AreaBean;
import layout.bean.cunderwrite.AreaRecord;
import layout.bean.cunderwrite.AreanameBean;
import layout.bean.cunderwrite.AreanameRecord;
import layout.bean.cunderwrite.AveragemedhistBean;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;
import layout.bean.cunderwrite.DiffpremiumBean;
import layout.bean.cunderwrite.DiffpremiumRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.HospitalrequestBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.OicprintqueueBean;
import layout.bean.cunderwrite.OicprintqueueRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.PostprovinceBean;
import layout.bean.cunderwrite.PostprovinceRecord;
import rte.bl.dataaccess.cunderwrite.AdrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AreaDAO;
import rte.bl.dataaccess.cunderwrite.AreanameDAO;
import rte.bl.dataaccess.cunderwrite.AveragemedhistDAO;
import rte.bl.dataaccess.cunderwrite.BnfYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DailyYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DiffpremiumDAO;
import rte.bl.dataaccess.cunderwrite.EmailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ForeignadrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HospitalrequestDAO;
import rte.bl.dataaccess.cunderwrite.HpayYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OicprintqueueDAO;
import rte.bl.dataaccess.cunderwrite.PersonYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PhoneYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PostprovinceDAO;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.AppnoBean;
import layout.bean.cunderwrite.AppnoRecord;
import layout.bean.cunderwrite.DmaccpremiumBean;
import layout.bean.cunderwrite.DmaccpremiumRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.InvemployeeBean;
import layout.bean.cunderwrite.InvemployeeRecord;
import layout.bean.cunderwrite.InvsupervisorBean;
import layout.bean.cunderwrite.InvsupervisorRecord;
import layout.bean.cunderwrite.InvworkemployeeBean;
import layout.bean.cunderwrite.InvworkemployeeRecord;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.Nprv_masterBean;
import layout.bean.cunderwrite.Nprv_masterRecord;
import layout.bean.cunderwrite.Nprv_transBean;
import layout.bean.cunderwrite.Nprv_transRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.PortbookRecord;
import layout.bean.cunderwrite.ReinsoicBean;
import layout.bean.cunderwrite.ReinsoicRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import rte.bl.dataaccess.cunderwrite.AppinfoYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppnoDAO;
import rte.bl.dataaccess.cunderwrite.DiseaseDAO;
import rte.bl.dataaccess.cunderwrite.DmaccpremiumDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.ExtraYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HkbnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.InvemployeeDAO;
import rte.bl.dataaccess.cunderwrite.InvsupervisorDAO;
import rte.bl.dataaccess.cunderwrite.InvworkemployeeDAO;
import rte.bl.dataaccess.cunderwrite.NofreelookDAO;
import rte.bl.dataaccess.cunderwrite.Nprv_masterDAO;
import rte.bl.dataaccess.cunderwrite.Nprv_transDAO;
import rte.bl.dataaccess.cunderwrite.PortbookDAO;
import rte.bl.dataaccess.cunderwrite.ReinsoicDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.BookremarkBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.ConsultphysicianBean;
import layout.bean.cunderwrite.ConsultphysicianRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PolicyscoringYYYYMMBean;
import layout.bean.cunderwrite.PolicyscoringYYYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.Privilege_citizenBean;
import layout.bean.cunderwrite.Privilege_citizenRecord;
import layout.bean.cunderwrite.Privilege_customerBean;
import layout.bean.cunderwrite.Privilege_customerRecord;
import layout.bean.cunderwrite.Privilege_customertransBean;
import layout.bean.cunderwrite.Privilege_nameBean;
import layout.bean.cunderwrite.Privilege_salesBean;
import layout.bean.cunderwrite.Privilege_salesRecord;
import layout.bean.cunderwrite.Privilege_subsaleBean;
import layout.bean.cunderwrite.Privilege_subsaleRecord;
import layout.bean.cunderwrite.ReturnpremiumBean;
import layout.bean.cunderwrite.ScoringBean;
import layout.bean.cunderwrite.ScoringRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.cunderwrite.YellowinfoBean;
import layout.bean.cunderwrite.YellowinfoRecord;
import rte.bl.dataaccess.cunderwrite.BookpoolDAO;
import rte.bl.dataaccess.cunderwrite.BookremarkDAO;
import rte.bl.dataaccess.cunderwrite.ConsultDAO;
import rte.bl.dataaccess.cunderwrite.ConsultphysicianDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PolicyscoringYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_citizenDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_customerDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_customertransDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_nameDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_salesDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_subsaleDAO;
import rte.bl.dataaccess.cunderwrite.ReturnpremiumDAO;
import rte.bl.dataaccess.cunderwrite.ScoringDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;
import rte.bl.dataaccess.cunderwrite.YellowinfoDAO;
import layout.bean.cunderwrite.AppchequeBean;
import layout.bean.cunderwrite.AppchequeRecord;
import layout.bean.cunderwrite.Cancel804Bean;
import layout.bean.cunderwrite.Clinic_insuredBean;
import layout.bean.cunderwrite.Clinic_insuredaddressBean;
import layout.bean.cunderwrite.Clinic_insurednameBean;
import layout.bean.cunderwrite.Clinic_labfileBean;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HealthBean;
import layout.bean.cunderwrite.HealthansYYMMBean;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.ImpairmentBean;
import layout.bean.cunderwrite.JobconditionYYYYMMBean;
import layout.bean.cunderwrite.JobconditionseqBean;
import layout.bean.cunderwrite.JobconditionseqRecord;
import layout.bean.cunderwrite.JobdistributionBean;
import layout.bean.cunderwrite.JobdistributionRecord;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.MotherYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.PendingappBean;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.TmppostunderwrtBean;
import layout.bean.cunderwrite.TmppostunderwrtRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;
import rte.bl.dataaccess.cunderwrite.AppchequeDAO;
import rte.bl.dataaccess.cunderwrite.Cancel804DAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredaddressDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insurednameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_labfileDAO;
import rte.bl.dataaccess.cunderwrite.FamilypolicyYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HdpdYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HealthDAO;
import rte.bl.dataaccess.cunderwrite.HealthansYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HisYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HivYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HivpositiveDAO;
import rte.bl.dataaccess.cunderwrite.HridYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ImpYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ImpairmentDAO;
import rte.bl.dataaccess.cunderwrite.JobconditionYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobconditionseqDAO;
import rte.bl.dataaccess.cunderwrite.JobdistributionDAO;
import rte.bl.dataaccess.cunderwrite.MotherYYMMDAO;
import rte.bl.dataaccess.cunderwrite.NameYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OrganizeYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PendingappDAO;
import rte.bl.dataaccess.cunderwrite.RefuseDAO;
import rte.bl.dataaccess.cunderwrite.TmppostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.TmppreunderwrtDAO;
import layout.bean.cunderwrite.BanktransferBean;
import layout.bean.cunderwrite.BanktransferRecord;
import layout.bean.cunderwrite.Clinic_clinicreferenceBean;
import layout.bean.cunderwrite.Clinic_detaillabBean;
import layout.bean.cunderwrite.ConfuseIDYYMMBean;
import layout.bean.cunderwrite.ConfuseIdYYMMBean;
import layout.bean.cunderwrite.DmlistnameYYYYBean;
import layout.bean.cunderwrite.DmlistnameYYYYRecord;
import layout.bean.cunderwrite.DmrenewstoreBean;
import layout.bean.cunderwrite.DmrenewstoreRecord;
import layout.bean.cunderwrite.DmrnpaymentYYMMBean;
import layout.bean.cunderwrite.DmrnpaymentYYMMRecord;
import layout.bean.cunderwrite.DmrppaymentBean;
import layout.bean.cunderwrite.DmrppaymentRecord;
import layout.bean.cunderwrite.DmsalechannelBean;
import layout.bean.cunderwrite.DmsalechannelRecord;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.LastpersonBean;
import layout.bean.cunderwrite.LastpersonRecord;
import layout.bean.cunderwrite.PolicyprintqBean;
import layout.bean.cunderwrite.PolicyprintqRecord;
import layout.bean.cunderwrite.PolicyprintseqBean;
import layout.bean.cunderwrite.PolicyprintseqRecord;
import layout.bean.cunderwrite.Privilege_exerciseBean;
import layout.bean.cunderwrite.Privilege_exerciseRecord;
import layout.bean.cunderwrite.Privilege_mainsaleBean;
import layout.bean.cunderwrite.Privilege_salestransBean;
import layout.bean.cunderwrite.Region_approveYYMMBean;
import layout.bean.cunderwrite.Region_approveYYMMRecord;
import layout.bean.cunderwrite.Region_forwardappBean;
import layout.bean.cunderwrite.Region_forwardappRecord;
import layout.bean.cunderwrite.Region_forwardbookBean;
import layout.bean.cunderwrite.Region_forwardbookRecord;
import layout.bean.cunderwrite.RenewpremiumBean;
import layout.bean.cunderwrite.RenewpremiumRecord;
import rte.bl.dataaccess.cunderwrite.BanktransferDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicreferenceDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_detaillabDAO;
import rte.bl.dataaccess.cunderwrite.ConfuseIDYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmlistnameYYYYDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewstoreDAO;
import rte.bl.dataaccess.cunderwrite.DmrnpaymentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmrpinterestDAO;
import rte.bl.dataaccess.cunderwrite.DmrppaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmsalechannelDAO;
import rte.bl.dataaccess.cunderwrite.LastpersonDAO;
import rte.bl.dataaccess.cunderwrite.PolicyprintqDAO;
import rte.bl.dataaccess.cunderwrite.PolicyprintseqDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_exerciseDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_mainsaleDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_salestransDAO;
import rte.bl.dataaccess.cunderwrite.Region_approveYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Region_forwardappDAO;
import rte.bl.dataaccess.cunderwrite.Region_forwardbookDAO;
import rte.bl.dataaccess.cunderwrite.RenewpremiumDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmlistnameYYYYCunderwrite;
import layout.bean.cunderwrite.DmbillinterestBean;
import layout.bean.cunderwrite.DmbillinterestRecord;
import layout.bean.cunderwrite.DmbilloverBean;
import layout.bean.cunderwrite.DmbilloverRecord;
import layout.bean.cunderwrite.DmbillpaymentBean;
import layout.bean.cunderwrite.DmbillpaymentRecord;
import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;
import layout.bean.cunderwrite.DmdirectdebitBean;
import layout.bean.cunderwrite.DmdirectdebitRecord;
import layout.bean.cunderwrite.DmedcBean;
import layout.bean.cunderwrite.DmedcRecord;
import layout.bean.cunderwrite.DmedcdetailBean;
import layout.bean.cunderwrite.DmedcdetailRecord;
import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.DmrecuringnewcaseBean;
import layout.bean.cunderwrite.DmrecuringnewcaseRecord;
import layout.bean.cunderwrite.DmrpinterestBean;
import layout.bean.cunderwrite.DmrpinterestRecord;
import layout.bean.cunderwrite.LastconsultBean;
import layout.bean.cunderwrite.LeaveYYYYBean;
import layout.bean.cunderwrite.LeaveYYYYRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.MatchappBean;
import layout.bean.cunderwrite.NewcasejobBean;
import layout.bean.cunderwrite.NewcasejobRecord;
import layout.bean.cunderwrite.PercentqueueBean;
import layout.bean.cunderwrite.PercentqueueRecord;
import layout.bean.cunderwrite.PermissionBean;
import layout.bean.cunderwrite.PermissionRecord;
import layout.bean.cunderwrite.StructureBean;
import layout.bean.cunderwrite.StructureRecord;
import layout.bean.cunderwrite.TemprppaymentBean;
import layout.bean.cunderwrite.TemprppaymentRecord;
import rte.bl.dataaccess.cunderwrite.DmbillinterestDAO;
import rte.bl.dataaccess.cunderwrite.DmbilloverDAO;
import rte.bl.dataaccess.cunderwrite.DmbillpaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmbillpaymentdetailDAO;
import rte.bl.dataaccess.cunderwrite.DmdirectdebitDAO;
import rte.bl.dataaccess.cunderwrite.DmedcDAO;
import rte.bl.dataaccess.cunderwrite.DmedcdetailDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringindDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringnewcaseDAO;
import rte.bl.dataaccess.cunderwrite.LastconsultDAO;
import rte.bl.dataaccess.cunderwrite.LeaveYYYYDAO;
import rte.bl.dataaccess.cunderwrite.LetterpoolDAO;
import rte.bl.dataaccess.cunderwrite.MatchappDAO;
import rte.bl.dataaccess.cunderwrite.NewcasejobDAO;
import rte.bl.dataaccess.cunderwrite.PercentqueueDAO;
import rte.bl.dataaccess.cunderwrite.PermissionDAO;
import rte.bl.dataaccess.cunderwrite.StructureDAO;
import rte.bl.dataaccess.cunderwrite.TemprppaymentDAO;
import layout.bean.cunderwrite.CommentYYMMBean;
import layout.bean.cunderwrite.CommentYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HealthansYYMMRecord;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.cunderwrite.HivYYMMRecord;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.MemoYYMMBean;
import layout.bean.cunderwrite.MemoYYMMRecord;
import layout.bean.cunderwrite.NameYYMMRecord;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import rte.bl.dataaccess.cunderwrite.CommentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.MemoYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PayerYYMMDAO;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppinfoYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHkbnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHpayYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMemoYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMotherYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.AppbookYYMMRecord;
import layout.bean.cunderwrite.AppbookdetailYYMMBean;
import layout.bean.cunderwrite.AppbookdetailYYMMRecord;
import layout.bean.cunderwrite.AppinformhealthYYMMBean;
import layout.bean.cunderwrite.AppinformhealthYYMMRecord;
import layout.bean.cunderwrite.AppothertextYYMMBean;
import layout.bean.cunderwrite.AppothertextYYMMRecord;
import layout.bean.cunderwrite.AppxdetailYYMMBean;
import layout.bean.cunderwrite.AppxdetailYYMMRecord;
import layout.bean.cunderwrite.CancelnewpolicyBean;
import layout.bean.cunderwrite.CancelnewpolicyRecord;
import layout.bean.cunderwrite.CancelrefuseBean;
import layout.bean.cunderwrite.ConfuseIDYYMMRecord;
import layout.bean.cunderwrite.DistributorRecord;
import layout.bean.cunderwrite.DmcounterservicedailyBean;
import layout.bean.cunderwrite.DmcreditcardBean;
import layout.bean.cunderwrite.DmcreditcardRecord;
import layout.bean.cunderwrite.FamilypolicyYYMMRecord;
import layout.bean.cunderwrite.FreelookBean;
import layout.bean.cunderwrite.FreelookRecord;
import layout.bean.cunderwrite.LastdecisionBean;
import layout.bean.cunderwrite.LastdecisionRecord;
import layout.bean.cunderwrite.MatchappRecord;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.RekpfileBean;
import layout.bean.cunderwrite.RekpfileRecord;
import rte.bl.dataaccess.cunderwrite.AppbookYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppbookdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppinformhealthYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppothertextYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppxdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.CancelnewpolicyDAO;
import rte.bl.dataaccess.cunderwrite.CancelrefuseDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicedailyDAO;
import rte.bl.dataaccess.cunderwrite.DmcreditcardDAO;
import rte.bl.dataaccess.cunderwrite.FreelookDAO;
import rte.bl.dataaccess.cunderwrite.LastdecisionDAO;
import rte.bl.dataaccess.cunderwrite.RekpfileDAO;
import rte.bl.underwrite.datarequest.internal.SelectAppbookYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppbookdetailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppinformhealthYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppothertextYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAppxdetailYYMMCunderwrite;
import layout.bean.cunderwrite.BookdetailYYYYBean;
import layout.bean.cunderwrite.BookdetailYYYYRecord;
import layout.bean.cunderwrite.DmaccreturnYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMRecord;
import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;
import layout.bean.cunderwrite.DmguardianYYMMBean;
import layout.bean.cunderwrite.DmguardianYYMMRecord;
import layout.bean.cunderwrite.DmnbpaymentYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMBean;
import layout.bean.cunderwrite.DmpayerYYMMRecord;
import layout.bean.cunderwrite.DmphoneYYMMBean;
import layout.bean.cunderwrite.DmphoneYYMMRecord;
import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;
import layout.bean.cunderwrite.DmspouseYYMMBean;
import layout.bean.cunderwrite.DmspouseYYMMRecord;
import layout.bean.cunderwrite.HeadnameBean;
import layout.bean.cunderwrite.HeadnameRecord;
import layout.bean.cunderwrite.OicrprangeBean;
import layout.bean.cunderwrite.Region_informbookBean;
import layout.bean.cunderwrite.Region_informbookRecord;
import rte.bl.dataaccess.cunderwrite.BookdetailYYYYDAO;
import rte.bl.dataaccess.cunderwrite.DmaccreturnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmaddressYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmbeneficiaryYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmdeliverYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmemailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmguardianYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmmedicalYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmnbpaymentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmpayerYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmphoneYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmriderYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmsalenameDAO;
import rte.bl.dataaccess.cunderwrite.DmspouseYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HeadnameDAO;
import rte.bl.dataaccess.cunderwrite.OicrprangeDAO;
import rte.bl.dataaccess.cunderwrite.Region_informbookDAO;
import layout.bean.cunderwrite.Clinic_checkupdetailBean;
import layout.bean.cunderwrite.Clinic_doctorBean;
import layout.bean.cunderwrite.Clinic_engnameBean;
import layout.bean.cunderwrite.Clinic_engnameRecord;
import layout.bean.cunderwrite.Clinic_insuredRecord;
import layout.bean.cunderwrite.Clinic_insuredaddressRecord;
import layout.bean.cunderwrite.Clinic_insurednameRecord;
import layout.bean.cunderwrite.Clinic_medicalnameRecord;
import layout.bean.cunderwrite.Clinic_priceBean;
import layout.bean.cunderwrite.Clinic_sickrunBean;
import layout.bean.cunderwrite.DmnbpremiumYYMMBean;
import layout.bean.cunderwrite.DmnbpremiumYYMMRecord;
import layout.bean.cunderwrite.DmnewcasedebitBean;
import layout.bean.cunderwrite.DmnewcasedebitRecord;
import layout.bean.cunderwrite.DmnewcasedebitdailyBean;
import layout.bean.cunderwrite.DmnewcasedebitdailyRecord;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;
import layout.bean.cunderwrite.LoyaltycustomerBean;
import layout.bean.cunderwrite.LoyaltycustomerRecord;
import layout.bean.cunderwrite.Region_checkqueueTBean;
import layout.bean.cunderwrite.Region_checkqueueTRecord;
import layout.bean.cunderwrite.ValueplusBean;
import layout.bean.cunderwrite.ValueplusRecord;
import rte.bl.dataaccess.cunderwrite.Clinic_checkupdetailDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_doctorDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_engnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_priceDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickrunDAO;
import rte.bl.dataaccess.cunderwrite.DmnbpremiumYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasedebitDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasedebitdailyDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasepaymentDAO;
import rte.bl.dataaccess.cunderwrite.LoyaltycustomerDAO;
import rte.bl.dataaccess.cunderwrite.Region_checkqueueTDAO;
import rte.bl.dataaccess.cunderwrite.ValueplusDAO;
import layout.bean.cunderwrite.CanceldetailBean;
import layout.bean.cunderwrite.CanceldetailRecord;
import layout.bean.cunderwrite.ChequewarningBean;
import layout.bean.cunderwrite.Clinic_basemedicalRecord;
import layout.bean.cunderwrite.Clinic_checkupBean;
import layout.bean.cunderwrite.Clinic_ekgfileBean;
import layout.bean.cunderwrite.Clinic_ekgfileRecord;
import layout.bean.cunderwrite.Clinic_hivfileBean;
import layout.bean.cunderwrite.Clinic_saledetailBean;
import layout.bean.cunderwrite.Clinic_saledetailRecord;
import layout.bean.cunderwrite.Extendforns101Bean;
import layout.bean.cunderwrite.Extendforns101Record;
import layout.bean.cunderwrite.GlaccBean;
import layout.bean.cunderwrite.OthertextYYYYBean;
import layout.bean.cunderwrite.OthertextYYYYRecord;
import layout.bean.cunderwrite.ServicealterationBean;
import layout.bean.cunderwrite.ServicealterationRecord;
import layout.bean.cunderwrite.ServicecancelBean;
import layout.bean.cunderwrite.ServicecancelRecord;
import rte.bl.dataaccess.cunderwrite.CanceldetailDAO;
import rte.bl.dataaccess.cunderwrite.ChequewarningDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_checkupDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_ekgfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_hivfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_saledetailDAO;
import rte.bl.dataaccess.cunderwrite.Extendforns101DAO;
import rte.bl.dataaccess.cunderwrite.GlaccDAO;
import rte.bl.dataaccess.cunderwrite.OthertextYYYYDAO;
import rte.bl.dataaccess.cunderwrite.ServicealterationDAO;
import rte.bl.dataaccess.cunderwrite.ServicecancelDAO;
import layout.bean.cunderwrite.BankaccountBean;
import layout.bean.cunderwrite.BankaccountRecord;
import layout.bean.cunderwrite.ContacthospitalRecord;
import layout.bean.cunderwrite.DoctorBean;
import layout.bean.cunderwrite.ExpressqueueBean;
import layout.bean.cunderwrite.GioseqBean;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.HbotobrRecord;
import layout.bean.cunderwrite.HospitalRecord;
import layout.bean.cunderwrite.Laser_docdetailBean;
import layout.bean.cunderwrite.Laser_documentBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;
import layout.bean.cunderwrite.Movie_channelBean;
import layout.bean.cunderwrite.PasswordBean;
import layout.bean.cunderwrite.Privilege_millioncaseBean;
import layout.bean.cunderwrite.RushinfoBean;
import layout.bean.cunderwrite.RushinfoRecord;
import layout.bean.cunderwrite.SalesblacklistBean;
import layout.bean.cunderwrite.SalesblacklistRecord;
import layout.bean.cunderwrite.SaleserviceBean;
import layout.bean.cunderwrite.SaleserviceRecord;
import layout.bean.cunderwrite.SalivaBean;
import layout.bean.cunderwrite.VouchernoBean;
import rte.bl.dataaccess.cunderwrite.BankaccountDAO;
import rte.bl.dataaccess.cunderwrite.DoctorDAO;
import rte.bl.dataaccess.cunderwrite.ExpressqueueDAO;
import rte.bl.dataaccess.cunderwrite.GioseqDAO;
import rte.bl.dataaccess.cunderwrite.HbotobrDAO;
import rte.bl.dataaccess.cunderwrite.Laser_docdetailDAO;
import rte.bl.dataaccess.cunderwrite.Laser_documentDAO;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;
import rte.bl.dataaccess.cunderwrite.Movie_channelDAO;
import rte.bl.dataaccess.cunderwrite.PasswordDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_millioncaseDAO;
import rte.bl.dataaccess.cunderwrite.RushinfoDAO;
import rte.bl.dataaccess.cunderwrite.SalesblacklistDAO;
import rte.bl.dataaccess.cunderwrite.SaleserviceDAO;
import rte.bl.dataaccess.cunderwrite.SalivaDAO;
import rte.bl.dataaccess.cunderwrite.VouchernoDAO;
import layout.bean.cunderwrite.AgentBean;
import layout.bean.cunderwrite.AgentRecord;
import layout.bean.cunderwrite.BankpersonBean;
import layout.bean.cunderwrite.ConcludeforserviceBean;
import layout.bean.cunderwrite.ConcludefreelookBean;
import layout.bean.cunderwrite.ControldistributeBean;
import layout.bean.cunderwrite.CsiforinvesYYYYMMBean;
import layout.bean.cunderwrite.DepartBean;
import layout.bean.cunderwrite.DepartRecord;
import layout.bean.cunderwrite.DmblacklistBean;
import layout.bean.cunderwrite.DmblacklistRecord;
import layout.bean.cunderwrite.DmfamilyBean;
import layout.bean.cunderwrite.DmfamilyRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.Hdcard_replaceBean;
import layout.bean.cunderwrite.InnerconsultBean;
import layout.bean.cunderwrite.MedicalhistoryBean;
import layout.bean.cunderwrite.MibdiseaseBean;
import layout.bean.cunderwrite.Oic2553Bean;
import layout.bean.cunderwrite.PedigreeBean;
import layout.bean.cunderwrite.PedigreeRecord;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostloancondpayBean;
import layout.bean.cunderwrite.PosttrainerBean;
import layout.bean.cunderwrite.RandomappBean;
import layout.bean.cunderwrite.WhodoneBean;
import layout.bean.cunderwrite.WhoworkBean;
import layout.bean.cunderwrite.WhoworkRecord;
import rte.bl.dataaccess.cunderwrite.AgentDAO;
import rte.bl.dataaccess.cunderwrite.BankpersonDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeforserviceDAO;
import rte.bl.dataaccess.cunderwrite.ConcludefreelookDAO;
import rte.bl.dataaccess.cunderwrite.ControldistributeDAO;
import rte.bl.dataaccess.cunderwrite.CsiforinvesYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DepartDAO;
import rte.bl.dataaccess.cunderwrite.DmblacklistDAO;
import rte.bl.dataaccess.cunderwrite.DmfamilyDAO;
import rte.bl.dataaccess.cunderwrite.DocumentDAO;
import rte.bl.dataaccess.cunderwrite.Hdcard_replaceDAO;
import rte.bl.dataaccess.cunderwrite.InnerconsultDAO;
import rte.bl.dataaccess.cunderwrite.MedicalhistoryDAO;
import rte.bl.dataaccess.cunderwrite.MibdiseaseDAO;
import rte.bl.dataaccess.cunderwrite.Oic2553DAO;
import rte.bl.dataaccess.cunderwrite.PedigreeDAO;
import rte.bl.dataaccess.cunderwrite.PostcommentDAO;
import rte.bl.dataaccess.cunderwrite.PostloancondpayDAO;
import rte.bl.dataaccess.cunderwrite.PosttrainerDAO;
import rte.bl.dataaccess.cunderwrite.RandomappDAO;
import rte.bl.dataaccess.cunderwrite.WhodoneDAO;
import rte.bl.dataaccess.cunderwrite.WhoworkDAO;
import rte.bl.underwrite.datarequest.internal.SelectConcludeforserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMedicalhistoryCunderwrite;
import layout.bean.cunderwrite.BlacklistcommentBean;
import layout.bean.cunderwrite.BranchblacklistBean;
import layout.bean.cunderwrite.CanceldmpolicyBean;
import layout.bean.cunderwrite.CommentconsultBean;
import layout.bean.cunderwrite.CompanycodeBean;
import layout.bean.cunderwrite.CompanycodeRecord;
import layout.bean.cunderwrite.DebtBean;
import layout.bean.cunderwrite.DmoperationBean;
import layout.bean.cunderwrite.DmrenewpaYYYYBean;
import layout.bean.cunderwrite.DmrenewpaYYYYRecord;
import layout.bean.cunderwrite.DmtsrmovementBean;
import layout.bean.cunderwrite.DmtsrstructBean;
import layout.bean.cunderwrite.DmtsrstructRecord;
import layout.bean.cunderwrite.DmtsrstructYYMMBean;
import layout.bean.cunderwrite.DmtsrstructYYMMRecord;
import layout.bean.cunderwrite.HospitalblacklistBean;
import layout.bean.cunderwrite.LiferpngBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordYYYYMMDDRecord;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDBean;
import layout.bean.cunderwrite.PayrecordindYYYYMMDDRecord;
import layout.bean.cunderwrite.PfrangeBean;
import layout.bean.cunderwrite.PfrangeRecord;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.ProvinceblacklistBean;
import layout.bean.cunderwrite.Region_informdetailBean;
import layout.bean.cunderwrite.Region_signerBean;
import layout.bean.cunderwrite.Region_signerRecord;
import layout.bean.cunderwrite.ReplacedetailBean;
import layout.bean.cunderwrite.ReplaceriderBean;
import layout.bean.cunderwrite.RprangeBean;
import layout.bean.cunderwrite.TakafulrpBean;
import rte.bl.dataaccess.cunderwrite.BlacklistcommentDAO;
import rte.bl.dataaccess.cunderwrite.BranchblacklistDAO;
import rte.bl.dataaccess.cunderwrite.CanceldmpolicyDAO;
import rte.bl.dataaccess.cunderwrite.CommentconsultDAO;
import rte.bl.dataaccess.cunderwrite.CompanycodeDAO;
import rte.bl.dataaccess.cunderwrite.DebtDAO;
import rte.bl.dataaccess.cunderwrite.DmoperationDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewpaYYYYDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrmovementDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrstructDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrstructYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HospitalblacklistDAO;
import rte.bl.dataaccess.cunderwrite.LiferpngDAO;
import rte.bl.dataaccess.cunderwrite.PayrecordYYYYMMDDDAO;
import rte.bl.dataaccess.cunderwrite.PayrecordindYYYYMMDDDAO;
import rte.bl.dataaccess.cunderwrite.PfrangeDAO;
import rte.bl.dataaccess.cunderwrite.ProvinceblacklistDAO;
import rte.bl.dataaccess.cunderwrite.Region_informdetailDAO;
import rte.bl.dataaccess.cunderwrite.Region_signerDAO;
import rte.bl.dataaccess.cunderwrite.ReplacedetailDAO;
import rte.bl.dataaccess.cunderwrite.ReplaceriderDAO;
import rte.bl.dataaccess.cunderwrite.RprangeDAO;
import rte.bl.dataaccess.cunderwrite.TakafulrpDAO;
import layout.bean.cunderwrite.CancelinvestigationBean;
import layout.bean.cunderwrite.CommentforinvestigatorBean;
import layout.bean.cunderwrite.DmdocrunBean;
import layout.bean.cunderwrite.DmdocrunRecord;
import layout.bean.cunderwrite.DmpostdocBean;
import layout.bean.cunderwrite.DmpostdocRecord;
import layout.bean.cunderwrite.DmrenewpostBean;
import layout.bean.cunderwrite.DmrenewpostRecord;
import layout.bean.cunderwrite.DmsalesemailBean;
import layout.bean.cunderwrite.DmsalesuspendedBean;
import layout.bean.cunderwrite.DmtsraddressBean;
import layout.bean.cunderwrite.DmtsremergencyBean;
import layout.bean.cunderwrite.DmtsrhistorystructBean;
import layout.bean.cunderwrite.DmtsrhistoryworkBean;
import layout.bean.cunderwrite.DmtsrphoneBean;
import layout.bean.cunderwrite.DmtsrpositionBean;
import layout.bean.cunderwrite.InvestigationBean;
import layout.bean.cunderwrite.InvestigatorvisitBean;
import layout.bean.cunderwrite.OtheraspectBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import rte.bl.dataaccess.cunderwrite.CancelinvestigationDAO;
import rte.bl.dataaccess.cunderwrite.CommentforinvestigatorDAO;
import rte.bl.dataaccess.cunderwrite.DmdocrunDAO;
import rte.bl.dataaccess.cunderwrite.DmpostdocDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewpostDAO;
import rte.bl.dataaccess.cunderwrite.DmsalesemailDAO;
import rte.bl.dataaccess.cunderwrite.DmsalesuspendedDAO;
import rte.bl.dataaccess.cunderwrite.DmtsraddressDAO;
import rte.bl.dataaccess.cunderwrite.DmtsremergencyDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrhistorystructDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrhistoryworkDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrphoneDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrpositionDAO;
import rte.bl.dataaccess.cunderwrite.InvestigationDAO;
import rte.bl.dataaccess.cunderwrite.InvestigatorvisitDAO;
import rte.bl.dataaccess.cunderwrite.OtheraspectDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeconfirmDAO;
import rte.bl.underwrite.datarequest.internal.SelectCancelnewpolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvestigationCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvestigatorvisitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvestotherexpenseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import layout.bean.cunderwrite.AatransYYYYMMBean;
import layout.bean.cunderwrite.BdunderwriteBean;
import layout.bean.cunderwrite.BdunderwriteRecord;
import layout.bean.cunderwrite.CancelbookBean;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeaddpremBean;
import layout.bean.cunderwrite.ConcludecauseBean;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludehealthBean;
import layout.bean.cunderwrite.ConcluderiderBean;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.DmunderwriteRecord;
import layout.bean.cunderwrite.DuppolicyBean;
import layout.bean.cunderwrite.DuppolicyletterBean;
import layout.bean.cunderwrite.EnclosestoryBean;
import layout.bean.cunderwrite.MeddescBean;
import layout.bean.cunderwrite.MeddescRecord;
import layout.bean.cunderwrite.PostconcludeaddpremBean;
import layout.bean.cunderwrite.PostconcludecauseBean;
import layout.bean.cunderwrite.PostconcludefreelookBean;
import layout.bean.cunderwrite.PostconcluderiderBean;
import layout.bean.cunderwrite.ReinsureBean;
import layout.bean.cunderwrite.ReinsureRecord;
import layout.bean.cunderwrite.UcctranBean;
import layout.bean.cunderwrite.WarnBean;
import layout.bean.cunderwrite.WarnbookBean;
import layout.bean.cunderwrite.WarndetailBean;
import layout.bean.cunderwrite.WarnpolicyBean;
import layout.bean.cunderwrite.WarnsalesBean;
import layout.bean.cunderwrite.WarntextBean;
import rte.bl.dataaccess.cunderwrite.AatransYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BdunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.CancelbookDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeaddpremDAO;
import rte.bl.dataaccess.cunderwrite.ConcludecauseDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeconfirmDAO;
import rte.bl.dataaccess.cunderwrite.ConcludehealthDAO;
import rte.bl.dataaccess.cunderwrite.ConcluderiderDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.DuppolicyDAO;
import rte.bl.dataaccess.cunderwrite.DuppolicyletterDAO;
import rte.bl.dataaccess.cunderwrite.EnclosestoryDAO;
import rte.bl.dataaccess.cunderwrite.MeddescDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeaddpremDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludecauseDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludefreelookDAO;
import rte.bl.dataaccess.cunderwrite.PostconcluderiderDAO;
import rte.bl.dataaccess.cunderwrite.ReinsureDAO;
import rte.bl.dataaccess.cunderwrite.UcctranDAO;
import rte.bl.dataaccess.cunderwrite.WarnDAO;
import rte.bl.dataaccess.cunderwrite.WarnbookDAO;
import rte.bl.dataaccess.cunderwrite.WarndetailDAO;
import rte.bl.dataaccess.cunderwrite.WarnpolicyDAO;
import rte.bl.dataaccess.cunderwrite.WarnsalesDAO;
import rte.bl.dataaccess.cunderwrite.WarntextDAO;
import layout.bean.cunderwrite.AppclxdetailYYMMBean;
import layout.bean.cunderwrite.AppmedicalYYMMBean;
import layout.bean.cunderwrite.AppmedicalYYMMRecord;
import layout.bean.cunderwrite.DmcounterserviceBean;
import layout.bean.cunderwrite.DmcounterserviceRecord;
import layout.bean.cunderwrite.DmcounterservicecancelpayBean;
import layout.bean.cunderwrite.DmcounterservicecancelpayRecord;
import layout.bean.cunderwrite.DmcounterservicedupBean;
import layout.bean.cunderwrite.DmcounterserviceerrBean;
import layout.bean.cunderwrite.DmcounterserviceerrRecord;
import layout.bean.cunderwrite.DmrefundcreditBean;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;
import layout.bean.cunderwrite.DmtransferbanknewcaseBean;
import layout.bean.cunderwrite.DmtransferbanknewcaseRecord;
import layout.bean.cunderwrite.DoctrackBean;
import layout.bean.cunderwrite.ExtracldetailYYYYBean;
import layout.bean.cunderwrite.ExtradetailYYYYBean;
import layout.bean.cunderwrite.HoldbenefitBean;
import layout.bean.cunderwrite.InformhealthYYYYBean;
import layout.bean.cunderwrite.PhysicianperformanceBean;
import layout.bean.cunderwrite.PhysicianperformanceRecord;
import layout.bean.cunderwrite.Region_branchaddressBean;
import layout.bean.cunderwrite.Region_branchaddressRecord;
import layout.bean.cunderwrite.Region_hivlabBean;
import layout.bean.cunderwrite.Region_hivlabRecord;
import rte.bl.dataaccess.cunderwrite.AppclxdetailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppmedicalYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterserviceDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicecancelpayDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterservicedupDAO;
import rte.bl.dataaccess.cunderwrite.DmcounterserviceerrDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundcreditDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.dataaccess.cunderwrite.DmtransferbanknewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DoctrackDAO;
import rte.bl.dataaccess.cunderwrite.ExtracldetailYYYYDAO;
import rte.bl.dataaccess.cunderwrite.ExtradetailYYYYDAO;
import rte.bl.dataaccess.cunderwrite.HoldbenefitDAO;
import rte.bl.dataaccess.cunderwrite.InformhealthYYYYDAO;
import rte.bl.dataaccess.cunderwrite.PhysicianperformanceDAO;
import rte.bl.dataaccess.cunderwrite.Region_branchaddressDAO;
import rte.bl.dataaccess.cunderwrite.Region_hivlabDAO;
import layout.bean.cunderwrite.CancelrpBean;
import layout.bean.cunderwrite.CanconsultBean;
import layout.bean.cunderwrite.CasenoBean;
import layout.bean.cunderwrite.CreceiptBean;
import layout.bean.cunderwrite.DmallownewcaseBean;
import layout.bean.cunderwrite.DmallownewcaseRecord;
import layout.bean.cunderwrite.DmdocumentBean;
import layout.bean.cunderwrite.DmdocumentRecord;
import layout.bean.cunderwrite.DmnewcasespecialBean;
import layout.bean.cunderwrite.DmnewcasespecialRecord;
import layout.bean.cunderwrite.DmpayinBean;
import layout.bean.cunderwrite.Hdcard_processBean;
import layout.bean.cunderwrite.Hdcard_processRecord;
import layout.bean.cunderwrite.Hdcard_replaceRecord;
import layout.bean.cunderwrite.InformdetailBean;
import layout.bean.cunderwrite.InformotherBean;
import layout.bean.cunderwrite.LoginnameBean;
import layout.bean.cunderwrite.LoginnameRecord;
import layout.bean.cunderwrite.Pch21Bean;
import layout.bean.cunderwrite.PolqueueTBean;
import layout.bean.cunderwrite.PostcasenoBean;
import layout.bean.cunderwrite.PostdebtBean;
import layout.bean.cunderwrite.PosthealthBean;
import layout.bean.cunderwrite.PrintindBean;
import layout.bean.cunderwrite.PrintindRecord;
import layout.bean.cunderwrite.PrintordBean;
import layout.bean.cunderwrite.PrintordRecord;
import layout.bean.cunderwrite.PrintordTBean;
import layout.bean.cunderwrite.PrintordTRecord;
import layout.bean.cunderwrite.ReceiptusageBean;
import layout.bean.cunderwrite.ReceiptusageRecord;
import layout.bean.cunderwrite.RejectcaseBean;
import rte.bl.dataaccess.cunderwrite.CancelrpDAO;
import rte.bl.dataaccess.cunderwrite.CanconsultDAO;
import rte.bl.dataaccess.cunderwrite.CasenoDAO;
import rte.bl.dataaccess.cunderwrite.CreceiptDAO;
import rte.bl.dataaccess.cunderwrite.DmallownewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DmdocumentDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasespecialDAO;
import rte.bl.dataaccess.cunderwrite.DmpayinDAO;
import rte.bl.dataaccess.cunderwrite.Hdcard_processDAO;
import rte.bl.dataaccess.cunderwrite.InformdetailDAO;
import rte.bl.dataaccess.cunderwrite.InformotherDAO;
import rte.bl.dataaccess.cunderwrite.LoginnameDAO;
import rte.bl.dataaccess.cunderwrite.Pch21DAO;
import rte.bl.dataaccess.cunderwrite.PolqueueTDAO;
import rte.bl.dataaccess.cunderwrite.PostcasenoDAO;
import rte.bl.dataaccess.cunderwrite.PostdebtDAO;
import rte.bl.dataaccess.cunderwrite.PosthealthDAO;
import rte.bl.dataaccess.cunderwrite.PrintindDAO;
import rte.bl.dataaccess.cunderwrite.PrintordDAO;
import rte.bl.dataaccess.cunderwrite.PrintordTDAO;
import rte.bl.dataaccess.cunderwrite.ReceiptusageDAO;
import rte.bl.dataaccess.cunderwrite.RejectcaseDAO;
import layout.bean.cunderwrite.AddpremiumBean;
import layout.bean.cunderwrite.AdjustfundBean;
import layout.bean.cunderwrite.AdjustfundRecord;
import layout.bean.cunderwrite.DmconsultfileBean;
import layout.bean.cunderwrite.DmconsultfileRecord;
import layout.bean.cunderwrite.DmhistoryBean;
import layout.bean.cunderwrite.DmhistoryRecord;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedRecord;
import layout.bean.cunderwrite.EndorsedappBean;
import layout.bean.cunderwrite.EndorsedbenefitBean;
import layout.bean.cunderwrite.EndorsedkbBean;
import layout.bean.cunderwrite.EndorsednameBean;
import layout.bean.cunderwrite.EndorsedotherBean;
import layout.bean.cunderwrite.EndorsedotherRecord;
import layout.bean.cunderwrite.ModifycardBean;
import layout.bean.cunderwrite.OldpolicyBean;
import layout.bean.cunderwrite.PendingpolicyBean;
import layout.bean.cunderwrite.PendingpolicyRecord;
import layout.bean.cunderwrite.PremmissingBean;
import layout.bean.cunderwrite.PremmissingRecord;
import layout.bean.cunderwrite.PrintordextraBean;
import layout.bean.cunderwrite.PrintordextraTBean;
import layout.bean.cunderwrite.PrintordextraTRecord;
import layout.bean.cunderwrite.PrintordriderBean;
import layout.bean.cunderwrite.PrintordriderTBean;
import layout.bean.cunderwrite.Region_tmpbookBean;
import layout.bean.cunderwrite.XrefuseBean;
import layout.bean.cunderwrite.YellowindexBean;
import rte.bl.dataaccess.cunderwrite.AddpremiumDAO;
import rte.bl.dataaccess.cunderwrite.AdjustfundDAO;
import rte.bl.dataaccess.cunderwrite.DmconsultfileDAO;
import rte.bl.dataaccess.cunderwrite.DmhistoryDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedappDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedbenefitDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedkbDAO;
import rte.bl.dataaccess.cunderwrite.EndorsednameDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedotherDAO;
import rte.bl.dataaccess.cunderwrite.ModifycardDAO;
import rte.bl.dataaccess.cunderwrite.OldpolicyDAO;
import rte.bl.dataaccess.cunderwrite.OldpreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.PendingpolicyDAO;
import rte.bl.dataaccess.cunderwrite.PremmissingDAO;
import rte.bl.dataaccess.cunderwrite.PrintordextraDAO;
import rte.bl.dataaccess.cunderwrite.PrintordextraTDAO;
import rte.bl.dataaccess.cunderwrite.PrintordriderDAO;
import rte.bl.dataaccess.cunderwrite.PrintordriderTDAO;
import rte.bl.dataaccess.cunderwrite.Region_tmpbookDAO;
import rte.bl.dataaccess.cunderwrite.XrefuseDAO;
import rte.bl.dataaccess.cunderwrite.YellowindexDAO;
import layout.bean.cunderwrite.AgentsmsBean;
import layout.bean.cunderwrite.ApproveconsultBean;
import layout.bean.cunderwrite.ApproveconsultRecord;
import layout.bean.cunderwrite.ApprovepolicyYYYYBean;
import layout.bean.cunderwrite.ApprovepolicyYYYYRecord;
import layout.bean.cunderwrite.Clinic_expireBean;
import layout.bean.cunderwrite.Clinic_medpriceBean;
import layout.bean.cunderwrite.ContentrunBean;
import layout.bean.cunderwrite.DebtsaleandapsBean;
import layout.bean.cunderwrite.DebtsaleandapsRecord;
import layout.bean.cunderwrite.DmactivitydetailBean;
import layout.bean.cunderwrite.DmactivitydetailRecord;
import layout.bean.cunderwrite.DmncpaytempBean;
import layout.bean.cunderwrite.DmncpaytempRecord;
import layout.bean.cunderwrite.ExtrapremiumBean;
import layout.bean.cunderwrite.Movie_channelRecord;
import layout.bean.cunderwrite.PehotestlistBean;
import layout.bean.cunderwrite.PehotestlistRecord;
import layout.bean.cunderwrite.PremmissingriderBean;
import layout.bean.cunderwrite.Region_freezeappBean;
import layout.bean.cunderwrite.Region_invalidappBean;
import layout.bean.cunderwrite.RescanBean;
import layout.bean.cunderwrite.TabianicsvBean;
import layout.bean.cunderwrite.TransfercaseBean;
import layout.bean.cunderwrite.TransfercaseRecord;
import layout.bean.cunderwrite.ZpremmissingBean;
import layout.bean.cunderwrite.ZpremmissingriderBean;
import rte.bl.dataaccess.cunderwrite.AgentsmsDAO;
import rte.bl.dataaccess.cunderwrite.ApproveconsultDAO;
import rte.bl.dataaccess.cunderwrite.ApprovepolicyYYYYDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_expireDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medpriceDAO;
import rte.bl.dataaccess.cunderwrite.ContentrunDAO;
import rte.bl.dataaccess.cunderwrite.DebtsaleandapsDAO;
import rte.bl.dataaccess.cunderwrite.DmactivitydetailDAO;
import rte.bl.dataaccess.cunderwrite.DmncpaytempDAO;
import rte.bl.dataaccess.cunderwrite.ExtrapremiumDAO;
import rte.bl.dataaccess.cunderwrite.PehotestlistDAO;
import rte.bl.dataaccess.cunderwrite.PremmissingriderDAO;
import rte.bl.dataaccess.cunderwrite.Region_freezeappDAO;
import rte.bl.dataaccess.cunderwrite.Region_invalidappDAO;
import rte.bl.dataaccess.cunderwrite.RescanDAO;
import rte.bl.dataaccess.cunderwrite.TabianicsvDAO;
import rte.bl.dataaccess.cunderwrite.TransfercaseDAO;
import rte.bl.dataaccess.cunderwrite.ZpremmissingDAO;
import rte.bl.dataaccess.cunderwrite.ZpremmissingriderDAO;
import layout.bean.cunderwrite.Clinic_billBean;
import layout.bean.cunderwrite.Clinic_diseaseBean;
import layout.bean.cunderwrite.Clinic_medbringBean;
import layout.bean.cunderwrite.Clinic_medicalsuppliesRecord;
import layout.bean.cunderwrite.Clinic_proposeBean;
import layout.bean.cunderwrite.Clinic_proposeRecord;
import layout.bean.cunderwrite.Clinic_returnbillBean;
import layout.bean.cunderwrite.Clinic_sickBean;
import layout.bean.cunderwrite.Clinic_sickRecord;
import layout.bean.cunderwrite.Clinic_sickdetailBean;
import layout.bean.cunderwrite.CnbmarketreceiptBean;
import layout.bean.cunderwrite.DailycurrentBean;
import layout.bean.cunderwrite.DmindprintqBean;
import layout.bean.cunderwrite.DmindprintqRecord;
import layout.bean.cunderwrite.NbmarketreceiptBean;
import layout.bean.cunderwrite.NbmarketreceiptRecord;
import layout.bean.cunderwrite.PaprintqBean;
import layout.bean.cunderwrite.PaprintqRecord;
import layout.bean.cunderwrite.PaymentBean;
import layout.bean.cunderwrite.PaymentRecord;
import layout.bean.cunderwrite.PrintlifeBean;
import layout.bean.cunderwrite.PrintlifeRecord;
import layout.bean.cunderwrite.RiderseqBean;
import layout.bean.cunderwrite.WorknameBean;
import layout.bean.cunderwrite.WorkreinsBean;
import layout.bean.cunderwrite.XprintlifeBean;
import layout.bean.cunderwrite.XprintlifeRecord;
import rte.bl.dataaccess.cunderwrite.Clinic_billDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_diseaseDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medbringDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_proposeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_returnbillDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickdetailDAO;
import rte.bl.dataaccess.cunderwrite.CnbmarketreceiptDAO;
import rte.bl.dataaccess.cunderwrite.DailycurrentDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationnoDAO;
import rte.bl.dataaccess.cunderwrite.DmindprintqDAO;
import rte.bl.dataaccess.cunderwrite.NbmarketreceiptDAO;
import rte.bl.dataaccess.cunderwrite.PaprintqDAO;
import rte.bl.dataaccess.cunderwrite.PaymentDAO;
import rte.bl.dataaccess.cunderwrite.PrintlifeDAO;
import rte.bl.dataaccess.cunderwrite.RiderseqDAO;
import rte.bl.dataaccess.cunderwrite.WorknameDAO;
import rte.bl.dataaccess.cunderwrite.WorkreinsDAO;
import rte.bl.dataaccess.cunderwrite.XprintlifeDAO;
import rte.bl.underwrite.datarequest.internal.SelectReinsureCunderwrite;
import layout.bean.cunderwrite.Approve_riderofferBean;
import layout.bean.cunderwrite.ConfirmationcallBean;
import layout.bean.cunderwrite.ConfirmationcallquestionBean;
import layout.bean.cunderwrite.ConfirmationcallremarkBean;
import layout.bean.cunderwrite.CustomerprivilegeBean;
import layout.bean.cunderwrite.DefinemovieBean;
import layout.bean.cunderwrite.DefinemovieRecord;
import layout.bean.cunderwrite.DmbillonlineBean;
import layout.bean.cunderwrite.DmbillonlineRecord;
import layout.bean.cunderwrite.DmpreparesmsBean;
import layout.bean.cunderwrite.DmpreparesmsRecord;
import layout.bean.cunderwrite.DmvoicecallBean;
import layout.bean.cunderwrite.EndorsedriderBean;
import layout.bean.cunderwrite.EndorsedrunBean;
import layout.bean.cunderwrite.Mispre_newproductYYYYMMBean;
import layout.bean.cunderwrite.Mispre_newproductYYYYMMRecord;
import layout.bean.cunderwrite.Movie_benefitBean;
import layout.bean.cunderwrite.OldpreunderwrtBean;
import layout.bean.cunderwrite.PaycodeseqBean;
import layout.bean.cunderwrite.PaycodeseqRecord;
import layout.bean.cunderwrite.ReplacebenefitBean;
import layout.bean.cunderwrite.ReplacebenefitRecord;
import layout.bean.cunderwrite.TfrangeBean;
import layout.bean.cunderwrite.TfrangeRecord;
import layout.bean.cunderwrite.TmtransYYYYMMBean;
import layout.bean.cunderwrite.TmtransYYYYMMRecord;
import rte.bl.dataaccess.cunderwrite.Approve_riderofferDAO;
import rte.bl.dataaccess.cunderwrite.ConfirmationcallDAO;
import rte.bl.dataaccess.cunderwrite.ConfirmationcallquestionDAO;
import rte.bl.dataaccess.cunderwrite.ConfirmationcallremarkDAO;
import rte.bl.dataaccess.cunderwrite.CustomerprivilegeDAO;
import rte.bl.dataaccess.cunderwrite.DefinemovieDAO;
import rte.bl.dataaccess.cunderwrite.DmbillonlineDAO;
import rte.bl.dataaccess.cunderwrite.DmpreparesmsDAO;
import rte.bl.dataaccess.cunderwrite.DmvoicecallDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedriderDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedrunDAO;
import rte.bl.dataaccess.cunderwrite.Mispre_newproductYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Movie_benefitDAO;
import rte.bl.dataaccess.cunderwrite.PaycodeseqDAO;
import rte.bl.dataaccess.cunderwrite.ReplacebenefitDAO;
import rte.bl.dataaccess.cunderwrite.TfrangeDAO;
import rte.bl.dataaccess.cunderwrite.TmtransYYYYMMDAO;
import rte.bl.underwrite.datarequest.internal.SelectChecklaunder;
import rte.bl.underwrite.datarequest.internal.SelectDmbillonlineCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmindprintqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPaprintqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrintlifeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSaleserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectXprintlifeCunderwrite;
import layout.bean.cunderwrite.CancelendorsedBean;
import layout.bean.cunderwrite.ChecklaunderBean;
import layout.bean.cunderwrite.CreditliferpngBean;
import layout.bean.cunderwrite.IndpolicymainBean;
import layout.bean.cunderwrite.IpolrangeBean;
import layout.bean.cunderwrite.Mispre_productivityYYYYMMBean;
import layout.bean.cunderwrite.Mispre_productivityYYYYMMRecord;
import layout.bean.cunderwrite.MissingBean;
import layout.bean.cunderwrite.OrdpolicymainBean;
import layout.bean.cunderwrite.PapolicymainBean;
import layout.bean.cunderwrite.PapolrangeBean;
import layout.bean.cunderwrite.PolrangeBean;
import layout.bean.cunderwrite.PostdiffapproveBean;
import layout.bean.cunderwrite.PostdiffapproveRecord;
import layout.bean.cunderwrite.Region_messageBean;
import layout.bean.cunderwrite.Region_messageRecord;
import layout.bean.cunderwrite.ReturnpremiumRecord;
import layout.bean.cunderwrite.SenddoctypeBean;
import layout.bean.cunderwrite.TlfundBean;
import layout.bean.cunderwrite.TlfundRecord;
import rte.bl.dataaccess.cunderwrite.CancelendorsedDAO;
import rte.bl.dataaccess.cunderwrite.ChecklaunderDAO;
import rte.bl.dataaccess.cunderwrite.CreditliferpngDAO;
import rte.bl.dataaccess.cunderwrite.IndpolicymainDAO;
import rte.bl.dataaccess.cunderwrite.IpolrangeDAO;
import rte.bl.dataaccess.cunderwrite.Mispre_productivityYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.MissingDAO;
import rte.bl.dataaccess.cunderwrite.OrdpolicymainDAO;
import rte.bl.dataaccess.cunderwrite.PapolicymainDAO;
import rte.bl.dataaccess.cunderwrite.PapolrangeDAO;
import rte.bl.dataaccess.cunderwrite.PolrangeDAO;
import rte.bl.dataaccess.cunderwrite.PostdiffapproveDAO;
import rte.bl.dataaccess.cunderwrite.Region_messageDAO;
import rte.bl.dataaccess.cunderwrite.SenddoctypeDAO;
import rte.bl.dataaccess.cunderwrite.TlfundDAO;

/*
 * Lookup and update methods for underwriting records, and wrappers that run
 * the select queries for the underwriting tables.
 */
public class CunderwriteCenter {
	
	// View Keyin ApplnYYMM
	public ApplnYYMMBean getApplnYYMMByApplicationNo(UserInfo userInfo, String yymm,
			String applicationNo) throws Exception {
		// Each call builds its DAO for the given yymm, so the same applicationNo under another
		// yymm is looked up separately.
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		return (ApplnYYMMBean) d.equal(k);
	}

	// View Keyin ApplnYYMM
	public ApplnYYMMBean getApplnYYMMByPolicyNo(UserInfo userInfo, String yymm,
			String policyNo) throws Exception {
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		// Key number 1 is set because this lookup is on policyNo. The applicationNo lookups in
		// this class leave the key number at its default.
		k.setKeyNumber(1);
		return (ApplnYYMMBean) d.equal(k);
	}

	// View Keyin Orderno
	public OrdernoBean getOrdernoByTypeOfOrder(UserInfo userInfo,
			String typeOfOrder) throws Exception {
		// Keyed on typeOfOrder alone, so the result is a single OrdernoBean for that type, not a
		// list.
		DAOInterface d = new OrdernoDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("typeOfOrder", typeOfOrder);
		return (OrdernoBean) d.equal(k);
	}

	public Record getApplnYYMMRecordByApplicationNo(UserInfo userInfo,
			String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		// When no row matches, null is returned as is, so ApplnYYMMRecord.getRecord only ever
		// receives a found bean.
		ApplnYYMMBean applnYYMMBean = (ApplnYYMMBean) d.equal(k);
		if (applnYYMMBean == null)
			return null;
		return ApplnYYMMRecord.getRecord(applnYYMMBean);
	}

	/**
	 * The row is removed by applicationNo within the given yymm only. No lookup is made first to
	 * check that it exists.
	 */
	public void deleteApplnYYMM(UserInfo userInfo, String yymm,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		d.delete(k);
	}

	public void updateApplnYYMM(UserInfo userInfo, String yymm,
			ApplnYYMMBean oldApplnYYMMBean, ApplnYYMMBean newApplnYYMMBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		// The key comes from the old bean, so the stored row is found by its current applicationNo
		// even when the new bean carries a different one.
		k.addKey("applicationNo", oldApplnYYMMBean.getApplicationNo());
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		d.update(oldApplnYYMMBean, newApplnYYMMBean, k);
	}

	/**
	 * Unlike update and delete, no key is built here; the whole bean is handed to the DAO.
	 */
	public void insertApplnYYMM(UserInfo userInfo, String yymm,
			ApplnYYMMBean bean) throws Exception {
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		d.insert(bean);
	}

	/**
	 * This returns one bean through a keyed DAO lookup. selectDistributorBySalesID returns an
	 * XTempList through a select query for the same salesID.
	 */
	public DistributorBean getDistributorBySalesID(UserInfo userInfo,
			String salesID) throws Exception {
		DAOInterface d = new DistributorDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("salesID", salesID);
		return (DistributorBean) d.equal(k);
	}
	
	public DiseaseBean getDiseaseByDiseaseCode(UserInfo userInfo,
			String diseaseCode) throws Exception {
		DAOInterface d = new DiseaseDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("diseaseCode", diseaseCode);
		return (DiseaseBean) d.equal(k);
	}
	
	public Clinic_xrayreferenceBean getClinic_xrayreferenceByYear(UserInfo userInfo,	String year) throws Exception {
		DAOInterface d = new Clinic_xrayreferenceDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("year", year);
		return (Clinic_xrayreferenceBean) d.equal(k);
	}
	
	/**
	 * All three fields go into one key, added in referenceNo, yymm, receiveDocDate order, so a
	 * match needs all of them.
	 */
	public ClinicconsultBean getClinicconsultByReceiveDocDate(UserInfo userInfo,
			String referenceNo, String yymm, String receiveDocDate) throws Exception {
		DAOInterface d = new ClinicconsultDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", referenceNo);
		k.addKey("yymm",yymm);
		k.addKey("receiveDocDate",receiveDocDate);
		return (ClinicconsultBean) d.equal(k);
	}
	
	public Clinic_clinicqueueBean getClinic_clinicqueueByStatus(UserInfo userInfo,
			String status) throws Exception {
		DAOInterface d = new Clinic_clinicqueueDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("status", status);
		return (Clinic_clinicqueueBean) d.equal(k);
	}
	
	public Clinic_sickekgfileBean getClinic_sickekgfileByEkgNo(UserInfo userInfo,
			String ekgNo) throws Exception {
		DAOInterface d = new Clinic_sickekgfileDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("ekgNo", ekgNo);
		return (Clinic_sickekgfileBean) d.equal(k);
	}
	
	public Clinic_sicklabfileBean getClinic_sicklabfileByLabNo(UserInfo userInfo,
			String labNo) throws Exception {
		DAOInterface d = new Clinic_sicklabfileDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("labNo", labNo);
		return (Clinic_sicklabfileBean) d.equal(k);
	}
	
	public DiseaseappBean getDiseaseappByHealthcode(UserInfo userInfo,
			String applicationNo, String yymm, String healthcode) throws Exception {
		DAOInterface d = new DiseaseappDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo",applicationNo);
		k.addKey("yymm",yymm);
		k.addKey("healthcode", healthcode);
		return (DiseaseappBean)d.equal(k);
	}
	
	/**
	 * Keyed on tempPolicyNo only, so a single PensionbenefitBean or null comes back.
	 */
	public PensionbenefitBean getPensionbenefitByTempPolicyNo(UserInfo userInfo,
			String tempPolicyNo) throws Exception {
		DAOInterface d = new PensionbenefitDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo",tempPolicyNo);
		return (PensionbenefitBean)d.equal(k);
	}

	// Select Keyin
	public XTempList selectHridYYMMByApplicationNo(String yymm,
			String applicationNo) throws Exception {
		// Each select wrapper makes a new query object per call and returns its XTempList
		// unchanged, so no state is shared between calls.
		SelectHridYYMMCunderwrite s = new SelectHridYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}

	/**
	 * The start date comes first and the end date second. Swapping them changes the range passed
	 * to the query.
	 */
	public XTempList selectFreelookBetweenFreelokDate(String sFreelookDate,
			String eFreelookDate) throws Exception {
		SelectFreelookCunderwrite s = new SelectFreelookCunderwrite();
		return s.selectBetweenFreelookDate(sFreelookDate, eFreelookDate);
	}
	
	public XTempList selectAllPensionbenefit() throws Exception {
		SelectPensionbenefitCunderwrite s = new SelectPensionbenefitCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinicconsult() throws Exception {
		SelectClinicconsultCunderwrite s = new SelectClinicconsultCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllArea() throws Exception {
		SelectAreaCunderwrite s = new SelectAreaCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinic_clinicqueue() throws Exception {
		SelectClinic_clinicqueueCunderwrite s = new SelectClinic_clinicqueueCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinic_price() throws Exception {
		SelectClinic_priceCunderwrite s = new SelectClinic_priceCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllAreaName() throws Exception {
		SelectAreanameCunderwrite s = new SelectAreanameCunderwrite();
		return s.selectAll();
	}
	
	/**
	 * The same select class backs selectDistributorStartWithStrID and selectDistributorBySalesID;
	 * only the method called on it differs.
	 */
	public XTempList selectDistributorByStrID(String strID) throws Exception {
		SelectDistributorCunderwrite s = new SelectDistributorCunderwrite();
		return s.selectByStrID(strID);
	}
	
	public XTempList selectDistributorStartWithStrID(String strID) throws Exception {
		SelectDistributorCunderwrite s = new SelectDistributorCunderwrite();
		return s.selectStartWithStrID(strID);
	}
	
	public XTempList selectDistributorBySalesID(String salesID) throws Exception {
		SelectDistributorCunderwrite s = new SelectDistributorCunderwrite();
		return s.selectBySalesID(salesID);
	}
	
	public XTempList selectClinic_xrayfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_xrayfileCunderwrite s = new SelectClinic_xrayfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectSenddoctypeByYYMM(String referenceNo, String yymm) throws Exception {
		SelectSenddoctypeCunderwrite s = new SelectSenddoctypeCunderwrite();
		return s.selectByYYMM(referenceNo, yymm);
	}
	
	public XTempList selectSenddoctypeBySenddate(String sendDate) throws Exception {
		SelectSenddoctypeCunderwrite s = new SelectSenddoctypeCunderwrite();
		return s.selectBySenddate(sendDate);
	}
	
	/**
	 * The four values are passed on in this order. Callers must keep requestDate, referenceNo,
	 * insuredIDNO, hospitalCode in sequence because all are plain Strings.
	 */
	public XTempList selectContacthospitalByHospitalCode(String requestDate, String referenceNo,
			String insuredIDNO, String hospitalCode) throws Exception {
		SelectContacthospitalCunderwrite s = new SelectContacthospitalCunderwrite();
		return s.selectByHospitalCode(requestDate, referenceNo, insuredIDNO,hospitalCode);
	}
	
	public XTempList selectClinic_sickekgfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_sickekgfileCunderwrite s = new SelectClinic_sickekgfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectContacthospitalByOrderNo(String orderNo) throws Exception {
		SelectContacthospitalCunderwrite s = new SelectContacthospitalCunderwrite();
		return s.selectByOrderNo(orderNo);
	}
	
	/**
	 * This uses selectAllKey0, while several other wrappers call selectAll. Keep the call as it is
	 * when copying a wrapper.
	 */
	public XTempList selectAllClinic_disease() throws Exception {
		SelectClinic_diseaseCunderwrite s = new SelectClinic_diseaseCunderwrite();
		return s.selectAllKey0();
	}
	
	public XTempList selectClinic_labfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_labfileCunderwrite s = new SelectClinic_labfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectAllOldclinic_checkup() throws Exception {
		SelectOldclinic_checkupCunderwrite s = new SelectOldclinic_checkupCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectClinic_labfileByLabdate(String labDate) throws Exception {
		SelectClinic_labfileCunderwrite s = new SelectClinic_labfileCunderwrite();
		return s.selectByLabdate(labDate);
	}
	
	public XTempList selectClinic_clinicreferenceByMonth(String checkType, 
			String year, String month) throws Exception {
		SelectClinic_clinicreferenceCunderwrite s = new SelectClinic_clinicreferenceCunderwrite();
		return s.selectByMonth(checkType,year,month);
	}
	
	public XTempList selectClinic_sicklabfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_sicklabfileCunderwrite s = new SelectClinic_sicklabfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_ekgfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_ekgfileCunderwrite s = new SelectClinic_ekgfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_hivfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_hivfileCunderwrite s = new SelectClinic_hivfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_sickhivfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_sickhivfileCunderwrite s = new SelectClinic_sickhivfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_detaillabByLabNo(String labNo)throws Exception {
		SelectClinic_detaillabCunderwrite s = new SelectClinic_detaillabCunderwrite();
		return s.selectByLabNo(labNo);
	}
	
	public XTempList selectClinic_medicineByInDate(String medicine,String inDate) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByInDate(medicine,inDate);
	}
	
	public XTempList selectClinic_medicineByMedicine(String medicine) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByeMedicine(medicine);
	}
	
	/**
	 * The Key2 variant of the medicine select; selectClinic_medicineByMedicine calls the plain
	 * variant with the same argument.
	 */
	public XTempList selectClinic_medicineByMedicineKey2(String medicine) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByeMedicineKey2(medicine);
	}
	
	public XTempList selectClinic_medicineByorderDate(String orderDate) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByOrderDate(orderDate);
	}
	
	public XTempList selectClinic_medicalnameByMedicalname(String medicalName) throws Exception {
		SelectClinic_medicalnameCunderwrite s = new SelectClinic_medicalnameCunderwrite();
		return s.selectByMedicalName(medicalName);
	}
	
	public XTempList selectClinic_medbringByOutdate(String outDate) throws Exception {
		SelectClinic_medbringCunderwrite s = new SelectClinic_medbringCunderwrite();
		return s.selectByOutdate(outDate);
	}
	
	/**
	 * Like the other YYMM selects here, yymm comes first and applicationNo second.
	 */
	public XTempList selectNameYYMMByApplicationNo(String yymm, 
			String applicationNo) throws Exception {
		SelectNameYYMMCunderwrite s = new SelectNameYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectAllClinic_medicine() throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectAllKey0();
	}
	
	public XTempList selectMedhisexpenseByOrderNo(String orderNo) throws Exception {
		SelectMedhisexpenseCunderwrite s = new SelectMedhisexpenseCunderwrite();
		return s.selectByOrderNo(orderNo);
	}
	
	public XTempList selectAllClinic_doctor() throws Exception {
		SelectClinic_doctorCunderwrite s = new SelectClinic_doctorCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinic_medicinesupplies() throws Exception {
		SelectClinic_medicalsuppliesCunderwrite s = new SelectClinic_medicalsuppliesCunderwrite();
		return s.selectAllKey0();
	}	
	public XTempList selectAllDiseaseapp() throws Exception {
		SelectDiseaseappCunderwrite s = new SelectDiseaseappCunderwrite();
		return s.selectAllApplicationNo();
	}
	
	/**
	 * yyyymm is passed first and picks the period; useDate is the value searched within it.
	 */
	public XTempList selectClinic_rpYYYYMM(String yyyymm,
			String useDate) throws Exception {
		SelectClinic_rpYYYYMMCunderwrite s = new SelectClinic_rpYYYYMMCunderwrite();
		return s.selectByUsedate(yyyymm, useDate);
	}
	
	public XTempList selectClinic_rpYYYYMMByRpNo(String yyyymm,
			String rpNo) throws Exception {
		SelectClinic_rpYYYYMMCunderwrite s = new SelectClinic_rpYYYYMMCunderwrite();
		return s.selectByRpNo(yyyymm, rpNo);
	}
	
	/**
	 * This calls the Key0 variant of the propose select by referenceNo.
	 */
	public XTempList selectClinic_proposeByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_proposeCunderwrite s = new SelectClinic_proposeCunderwrite();
		return s.selectByReferenceNoKey0(referenceNo);
	}
	
	public XTempList selectClinic_proposeByInDate(String inDate) throws Exception {
		SelectClinic_proposeCunderwrite s = new SelectClinic_proposeCunderwrite();
		return s.selectByIndate(inDate);
	}
	
	public XTempList selectCommentYYMMByApplicationNo(String yymm, 
			String applicationNo) throws Exception {
		SelectCommentYYMMCunderwrite s = new SelectCommentYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectJobYYMMByApplicationNo(String yymm, 
			String applicationNo) throws Exception {
		SelectJobYYMMCunderwrite s = new SelectJobYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectOthertextYYYYByBookNo(String yyyy,
			String bookNo) throws Exception {
		SelectOthertextYYYYCunderwrite s = new SelectOthertextYYYYCunderwrite();
		return s.selectByBookNo(yyyy, bookNo);
	}
	
	public XTempList selectHealthByHealthcode(String healthCode) throws Exception {
		SelectHealthCunderwrite s = new SelectHealthCunderwrite();
		return s.selectByHealthcode(healthCode);
	}
	
	public XTempList selectClinic_sickByCheckdate(String checkDate) throws Exception {
		SelectClinic_sickCunderwrite s = new SelectClinic_sickCunderwrite();
		return s.selectByCheckdate(checkDate);
	}
	
	/**
	 * Both company and employeeID are passed, company first, so an employeeID is looked up within
	 * that company.
	 */
	public XTempList selectClinic_sickByEmployeeID(String company,
			String employeeID) throws Exception {
		SelectClinic_sickCunderwrite s = new SelectClinic_sickCunderwrite();
		return s.selectByEmployeeID(company, employeeID);
	}
	
	public XTempList selectClinic_sickxrayfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_sickxrayfileCunderwrite s = new SelectClinic_sickxrayfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_medpriceByMedicalcode(String medicalCode) throws Exception {
		SelectClinic_medpriceCunderwrite s = new SelectClinic_medpriceCunderwrite();
		return s.selectByMedicalcode(medicalCode);
	}
	
	public XTempList selectAllClinic_medprice() throws Exception {
		SelectClinic_medpriceCunderwrite s = new SelectClinic_medpriceCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectClinic_sickdetailBySickcode(String sickCode) throws Exception {
		SelectClinic_sickdetailCunderwrite s = new SelectClinic_sickdetailCunderwrite();
		return s.selectBySickcode(sickCode);
	}
	
	public XTempList selectClinic_diseaseByDiseaseEng(String diseaseEng) throws Exception {
		SelectClinic_diseaseCunderwrite s = new SelectClinic_diseaseCunderwrite();
		return s.selectByDiseaseEng(diseaseEng);
	}
	
	public XTempList selectAllClinic_propose() throws Exception {
		SelectClinic_proposeCunderwrite s = new SelectClinic_proposeCunderwrite();
		return s.selectAllKey0();
	}

	public XTempList selectClinic_checkupByCheckdate(String checkDate) throws Exception {
		SelectClinic_checkupCunderwrite s = new SelectClinic_checkupCunderwrite();
		return s.selectByCheckdate(checkDate);
	}
	
	public XTempList selectClinic_checkupByEmployeeID(String company, String employeeID)
			throws Exception {
		SelectClinic_checkupCunderwrite s = new SelectClinic_checkupCunderwrite();
		return s.selectByEmployeeID(company,employeeID);
	}
	
	public XTempList selectClinic_checkupdetailByCheckcode(String checkCode) 
			throws Exception {
		SelectClinic_checkupdetailCunderwrite s = new SelectClinic_checkupdetailCunderwrite();
		return s.selectByCheckcode(checkCode);
	}
	
	public XTempList selectClinic_employeeByemployeeID(String company,
			String employeeID) throws Exception {
		SelectClinic_employeeCunderwrite s = new SelectClinic_employeeCunderwrite();
		return s.selectByCompanyEmployeeID(company,employeeID);
	}
	
	/**
	 * Unlike the other YYMM selects in this class, applicationNo comes first and yymm second.
	 * Because both are Strings, a swapped call still compiles.
	 */
	public XTempList selectDiseaseappByYYMM(String applicationNo,
			String yymm) throws Exception {
		SelectDiseaseappCunderwrite s = new SelectDiseaseappCunderwrite();
		return s.selectByApplicationNo_yymm(applicationNo,yymm);
	}


/*
 * Runs select, lookup, insert, update and delete requests against underwriting
 * data, delegating each to the matching selector or data access object.
 */

	/**
	 * Every select method builds a fresh selector and returns its XTempList. This class keeps no
	 * fields, so calls do not share state.
	 */
	public XTempList selectDiseaseappByApplicationNo(String applicationNo) throws Exception{
		return new SelectDiseaseappCunderwrite().selectByApplicationNo(applicationNo);
	}
	
	/**
	 * Despite the name, this filters on applicationNo, yymm and healthcode together, in that
	 * order.
	 */
	public XTempList selectDiseaseappByHealthcode(String applicationNo, String yymm, String healthcode) throws Exception{
		return new SelectDiseaseappCunderwrite().selectByApplicationNo_yymm_Healthcode(applicationNo, yymm, healthcode);
	}
	
	public XTempList selectClinic_employeeByCompany(String company) throws Exception{
		return new SelectClinic_employeeCunderwrite().selectByCompany(company);
	}
	
	public XTempList selectClinic_employeeByFirstname(String firstname) throws Exception{
		return new SelectClinic_employeeCunderwrite().selectByFirstname(firstname);
	}
	
	public XTempList selectClinic_engnameByFirstname(String firstname) throws Exception{
		return new SelectClinic_engnameCunderwrite().selectByFirstname(firstname);
	}
	
	public XTempList selectClinic_billByBillNo(String billno) throws Exception{
		return new SelectClinic_billCunderwrite().selectByBillNo(billno);
	}
	
	public XTempList selectAllClinic_bill() throws Exception{
		return new SelectClinic_billCunderwrite().selectAll();
	}
	
	public XTempList selectClinic_returnbillByBillNo(String billNo) throws Exception{
		return new SelectClinic_returnbillCunderwrite().selectByBillNo(billNo);
	}
	
	public XTempList selectClinic_medicalsuppliesByBillNo(String billno) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByBillNo(billno);
	}
	
	/**
	 * The month argument comes before the application number here, the reverse of
	 * selectClinicconsultByYYMM.
	 */
	public XTempList selectHisYYMMByApplicationNo(String yymm,String applicationNo) throws Exception{
		return new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectHivhospitalByProvinceCode(String provincecode) throws Exception{
		return new SelectHivhospitalCunderwrite().searchByProvinceCode(provincecode);
	}
	
	public XTempList selectYellowinfoByYptrSubString(String yptr) throws Exception{
		return new SelectYellowinfoCunderwrite().selectByYptrSubString(yptr);
	}
	
	public XTempList selectClinic_medicalsuppliesByMedicalcodeKey3(String medicalcode) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByMedicalcodeKey3(medicalcode);
	}

	public XTempList selectClinic_medicalsuppliesByMedicalcodeKey1(String medicalcode) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByMedicalcodeKey1(medicalcode);
	}
	

	public XTempList selectClinic_medicalsuppliesByMedicalcodeKey0(String medicalcode) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByMedicalcodeKey0(medicalcode);
	}
	
	/**
	 * The medical code comes first, then the order date.
	 */
	public XTempList selectClinic_medicalsuppliesByOrderDate(String medicalcode, String orderDate) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByOrderDate(medicalcode, orderDate);
	}
	
	/**
	 * The bill number comes first, then the medical code.
	 */
	public XTempList selectClinic_returnbillByMedicalCode(String billno, String medicalcode) throws Exception{
		return new SelectClinic_returnbillCunderwrite().selectByMedicalCode(billno, medicalcode);
	}
	
	public XTempList selectClinic_clinicqueueByReferenceNo(String referenceNo) throws Exception{
		return new SelectClinic_clinicqueueCunderwrite().selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_insuredByCheckdate(String checkdate) throws Exception{
		return new SelectClinic_insuredCunderwrite().selectByCheckdate(checkdate);
	}
	
	public XTempList selectClinic_insurednameByFirstname(String firstname) throws Exception{
		return new SelectClinic_insurednameCunderwrite().selectByFirstname(firstname);
	}
	
	public XTempList selectClinicconsultByReceiveDocDate(String receiveDocDate) throws Exception{
		return new SelectClinicconsultCunderwrite().selectByReceiveDocDate(receiveDocDate);
	}
	
	public XTempList selectClinicconsultBySendDocDate(String sendDocDate) throws Exception{
		return new SelectClinicconsultCunderwrite().selectBySendDocDate(sendDocDate);
	}
	
	/**
	 * The month argument comes first and is passed through unchanged with the policy date.
	 */
	public XTempList selectDailyByPolicyDate(String yyyymm, String policyDate) throws Exception{
		return new SelectDailyYYYYMMCunderwrite().selectByPolicyDate(yyyymm, policyDate);
	}
	public XTempList selectDailyYYYYMMAll(String yyyymm) throws Exception{
		return new SelectDailyYYYYMMCunderwrite().selectAll(yyyymm);
	}
	
	public XTempList selectClinicconsultByReferenceNo(String referenceNo) throws Exception{
		return new SelectClinicconsultCunderwrite().selectByReferenceNo(referenceNo);
	}
	
	/**
	 * referenceNo comes first and yymm second, the reverse of selectHisYYMMByApplicationNo.
	 */
	public XTempList selectClinicconsultByYYMM(String referenceNo, String yymm) throws Exception{
		return new SelectClinicconsultCunderwrite().selectByYYMM(referenceNo, yymm);
	}
	
	public XTempList selectPostunderwrtByPolicyNo(String policyno) throws Exception{
		return new SelectPostunderwrtCunderwrite().selectByPolicyNo(policyno);
	}
	
	public XTempList selectUnwjobprocessByReferenceNo(String referenceNo) throws Exception{
		return new SelectUnwjobprocessCunderwrite().selectByReferenceNo(referenceNo);
	}
	
	/**
	 * Unlike getPostunderwrtByJobNo, this search takes no employeeID, only policyNo, receiveDate
	 * and JobNo.
	 */
	public XTempList selectPostunderwrtByJobNo(String policyNo,String receiveDate, String JobNo) throws Exception{
		return new SelectPostunderwrtCunderwrite().selectByPolicyNo_ReceiveDate_JobNo(policyNo,receiveDate, JobNo);
	}
		
	/**
	 * The year argument comes first, then the book number.
	 */
	public XTempList selectBookdetailYYYYByBookNo(String yyyy, String bookNo) throws Exception{
		return new SelectBookdetailYYYYCunderwrite().selectByBookNo(yyyy, bookNo);
	}
	
	
	public DistributorBean getDistributorByStrID(UserInfo userInfo,String strID)throws Exception{
		DistributorDAO dao=new DistributorDAO(userInfo);
		PrimaryKey key=new PrimaryKey();
		key.addKey("strID",strID);
		// Only strID is filled, so key number 3 has to be a key that strID alone can satisfy. The
		// distributor calls that set no key number, such as updateDistributor and
		// deleteDistributor, identify the row by salesID instead.
		key.setKeyNumber(3);
		return (DistributorBean) dao.equal(key);
	}
	
	/**
	 * All four fields are filled and no key number is set, so the DAO's default key is used. The
	 * Record wrapper below treats a null result as "no matching row".
	 */
	public PostunderwrtBean getPostunderwrtByJobNo(UserInfo userInfo,String employeeID,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtDAO dao=new PostunderwrtDAO(userInfo);
		PrimaryKey key=new PrimaryKey();
		key.addKey("employeeID",employeeID);
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",JobNo);
		return (PostunderwrtBean) dao.equal(key);
	}
	/**
	 * This is the same lookup as getPostunderwrtByJobNo, returned as a Record instead of a bean.
	 */
	public Record getPostunderwrtRecordByJobNo(UserInfo userInfo,String employeeID,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtBean postunderwrtBean=getPostunderwrtByJobNo(userInfo,employeeID,policyNo,receiveDate,JobNo);
		// A null bean is passed back as null, so getRecord is only ever called with a bean that
		// was found.
		return postunderwrtBean==null?null:PostunderwrtRecord.getRecord(postunderwrtBean);	
	}
	public PostunderwrtBean getPostunderwrtByPolicyNo(UserInfo userInfo,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtDAO dao=new PostunderwrtDAO(userInfo);
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",JobNo);
		// Key number 2 lets this lookup run on policyNo, receiveDate and jobNo without an
		// employeeID. getPostunderwrtByJobNo instead fills all four fields and leaves the key
		// number unset.
		key.setKeyNumber(2);
		return (PostunderwrtBean) dao.equal(key);
	}
	
	/**
	 * This is the same lookup as getPostunderwrtByPolicyNo, returned as a Record instead of a
	 * bean.
	 */
	public Record getPostunderwrtRecordByPolicyNo(UserInfo userInfo,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtBean postunderwrtBean=getPostunderwrtByPolicyNo(userInfo,policyNo,receiveDate,JobNo);
		// A null bean is passed back as null, so getRecord is only ever called with a bean that
		// was found.
		return postunderwrtBean==null?null:PostunderwrtRecord.getRecord(postunderwrtBean);	
	}

	
	
	public Record getHispostunderwrtRecordByPolicyNo(UserInfo userInfo,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",JobNo);
		// This uses the same three fields and key number 2 as getPostunderwrtByPolicyNo, but reads
		// through HispostunderwrtDAO instead of PostunderwrtDAO.
		key.setKeyNumber(2);		
		DAOInterface daoInterface=new HispostunderwrtDAO(userInfo);
		HispostunderwrtBean hispostunderwrtBean=(HispostunderwrtBean) daoInterface.equal(key);		
		// A null bean is passed back as null, so getRecord is only ever called with a bean that
		// was found.
		return hispostunderwrtBean==null?null:HispostunderwrtRecord.getRecord(hispostunderwrtBean);	
	}

	
	
	
	public ContacthospitalBean getContacthospitalByHospitalCode(UserInfo userInfo, String requestDate,String referenceNo,
		String insuredIDNO, String hospitalCode) throws Exception{
		ContacthospitalDAO dao = new ContacthospitalDAO(userInfo);
		PrimaryKey key = new PrimaryKey();
		key.addKey("requestDate", requestDate);
		key.addKey("referenceNo", referenceNo);
		key.addKey("insuredIDNO", insuredIDNO);
		key.addKey("hospitalCode", hospitalCode);
		return (ContacthospitalBean)dao.equal(key);
	}
	
	/**
	 * All four key fields must be given so that the delete names a single contact row.
	 */
	public void deleteContacthospital(UserInfo userInfo, String requestDate,String referenceNo,
			String insuredIDNO, String hospitalCode) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("requestDate",requestDate);
		key.addKey("referenceNo",referenceNo);
		key.addKey("insuredIDNO",insuredIDNO);
		key.addKey("hospitalCode",hospitalCode);
		new ContacthospitalDAO(userInfo).delete(key);
	}
	
	public void insertPensionbenefit(UserInfo userInfo, PensionbenefitBean bean)  throws Exception{
			new PensionbenefitDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_xrayreference(UserInfo userInfo, Clinic_xrayreferenceBean bean)  throws Exception{
			new Clinic_xrayreferenceDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_employee(UserInfo userInfo, Clinic_employeeBean bean) throws Exception{
		new Clinic_employeeDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_medicalname(UserInfo userInfo, Clinic_medicalnameBean bean) throws Exception{
		new Clinic_medicalnameDAO(userInfo).insert(bean);
	}

	public void insertClinic_medicalsupplies(UserInfo userInfo, Clinic_medicalsuppliesBean bean)throws Exception{
		new Clinic_medicalsuppliesDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_basemedical(UserInfo userInfo, Clinic_basemedicalBean bean) throws Exception{
		new Clinic_basemedicalDAO(userInfo).insert(bean);
	}

	public void insertClinic_sickekgfile(UserInfo userInfo, Clinic_sickekgfileBean bean) throws Exception{
		new Clinic_sickekgfileDAO(userInfo).insert(bean);
	}	
	
	public void insertClinic_sickhivfile(UserInfo userInfo, Clinic_sickhivfileBean bean) throws Exception{
		new Clinic_sickhivfileDAO(userInfo).insert(bean);
	}	
	
	public void insertClinic_sicklabfile(UserInfo userInfo, Clinic_sicklabfileBean bean) throws Exception{
		new Clinic_sicklabfileDAO(userInfo).insert(bean);
	}	
		
	public void insertClinic_sickxrayfile(UserInfo userInfo, Clinic_sickxrayfileBean bean) throws Exception{
		new Clinic_sickxrayfileDAO(userInfo).insert(bean);
	}	
	
	public void insertClinic_rpYYYYMM(UserInfo userInfo,Clinic_rpYYYYMMBean bean)throws Exception{
		DAOInterface dao=new Clinic_rpYYYYMMDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_crpYYYYMM(UserInfo userInfo,Clinic_crpYYYYMMBean bean)throws Exception{
		DAOInterface dao=new Clinic_crpYYYYMMDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_xrayfile(UserInfo userInfo, Clinic_xrayfileBean bean) throws Exception{
		new Clinic_xrayfileDAO(userInfo).insert(bean);
	}

	public void insertDistributor(UserInfo userInfo, DistributorBean bean) throws Exception{
		new DistributorDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_rprange(UserInfo userInfo, Clinic_rprangeBean bean) throws Exception{
		new Clinic_rprangeDAO(userInfo).insert(bean);
	}

	public void insertClinic_sickdetaillab(UserInfo userInfo, Clinic_sickdetaillabBean bean) throws Exception{
		new Clinic_sickdetaillabDAO(userInfo).insert(bean);
	}
	public void insertMedhisexpense(UserInfo userInfo, MedhisexpenseBean bean)throws Exception{
		new MedhisexpenseDAO(userInfo).insert(bean);
	}
	/**
	 * The key comes from oldBean, so the stored row is found by its current values even when
	 * newBean changes requestDate, referenceNo, insuredIDNO or hospitalCode. A null oldBean throws
	 * a NullPointerException before the DAO is reached.
	 */
	public void updateContacthospital(UserInfo userInfo, ContacthospitalBean oldBean, ContacthospitalBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("requestDate",oldBean.getRequestDate());
		key.addKey("referenceNo",oldBean.getReferenceNo());
		key.addKey("insuredIDNO",oldBean.getInsuredIDNO());
		key.addKey("hospitalCode",oldBean.getHospitalCode());
		new ContacthospitalDAO(userInfo).update(oldBean, newBean, key);
	}

	/**
	 * The key comes from oldBean, so applicationNo, yymm and healthcode may differ in newBean and
	 * the existing row is still the one matched. oldBean must not be null.
	 */
	public void updateDiseaseapp(UserInfo userInfo, DiseaseappBean oldBean, DiseaseappBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo",oldBean.getApplicationNo());
		key.addKey("yymm",oldBean.getYymm());
		key.addKey("healthcode",oldBean.getHealthcode());
		new DiseaseappDAO(userInfo).update(oldBean, newBean, key);
	}
	
	/**
	 * The row is matched by the salesID held in oldBean, not the one in newBean.
	 */
	public void updateDistributor(UserInfo userInfo, DistributorBean oldBean, DistributorBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("salesID",oldBean.getSalesID());
		new DistributorDAO(userInfo).update(oldBean, newBean, key);
	}
	
	/**
	 * The row is matched by the orderNo held in oldBean, not the one in newBean.
	 */
	public void updateMedhisexpense(UserInfo userInfo, MedhisexpenseBean oldBean, MedhisexpenseBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("orderNo",oldBean.getOrderNo());
		new MedhisexpenseDAO(userInfo).update(oldBean, newBean, key);
	}
    public void updateOrderNo(UserInfo userInfo, OrdernoBean oldBean, OrdernoBean newBean)throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("typeOfOrder",oldBean.getTypeOfOrder());
        new OrdernoDAO(userInfo).update(oldBean, newBean, key);
    }
	public void deleteDistributor(UserInfo userInfo,String salesID) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("salesID",salesID);
		DAOInterface dao=new DistributorDAO(userInfo);
		dao.delete(key);
	}

	public void deleteClinic_rpYYYYMM(UserInfo userInfo,String useDate) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("useDate",useDate);
		DAOInterface dao=new Clinic_rpYYYYMMDAO(userInfo);
		dao.delete(key);
	}

	public void deletePensionbenefit(UserInfo userInfo,String tempPolicyNo) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		DAOInterface dao=new PensionbenefitDAO(userInfo);
		dao.delete(key);
	}
	/**
	 * This returns a Record rather than a bean, because the two possible tables have different
	 * bean types.
	 */
	public Record getDistributoremployeeRecordByEmployeeID(UserInfo userInfo,String companyCode,String employeeID,String tlbranch)throws Exception{
		Record record=null;
		PrimaryKey key=new PrimaryKey();
		key.addKey("companyCode",companyCode);
		key.addKey("employeeID",employeeID);
		// The tlbranch value picks the table. When BankAssure.inT accepts it, the lookup reads
		// DistributorEmployeeT data, and otherwise DistributorEmployee data. Both use the same
		// companyCode and employeeID key. A miss in the chosen table returns null, and the other
		// table is never tried.
		if(BankAssure.inT(tlbranch)){
			DAOInterface dao=new DistributorEmployeeTDAO(userInfo);
			DistributorEmployeeTBean distributorEmployeeTBean=(DistributorEmployeeTBean) dao.equal(key);
			// A null bean is passed back as null, so getRecord is only ever called with a bean
			// that was found.
			record=distributorEmployeeTBean==null?null:DistributorEmployeeTRecord.getRecord(distributorEmployeeTBean);	
		}else{
			DAOInterface dao=new DistributorEmployeeDAO(userInfo);
			DistributorEmployeeBean distributorEmployeeBean=(DistributorEmployeeBean) dao.equal(key);
			// A null bean is passed back as null, so getRecord is only ever called with a bean
			// that was found.
			record=distributorEmployeeBean==null?null:DistributorEmployeeRecord.getRecord(distributorEmployeeBean);	
		}
		return record;
	}	
	
	/**
	 * This is a lookup on orderNo with the default key, the same field updateMedhisexpense matches
	 * on.
	 */
	public MedhisexpenseBean getMedhisexpenseByOrderNo(UserInfo userInfo, String orderno)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("orderNo",orderno);
		return (MedhisexpenseBean) new MedhisexpenseDAO(userInfo).equal(key);
	}
	
	/**
	 * The hospital is looked up by its code on the default key.
	 */
	public HospitalBean getHospitalByCode(UserInfo userInfo, String code) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("code",code);
		return (HospitalBean) new HospitalDAO(userInfo).equal(key);		
	}


/*
 * Stateless facade over the cunderwrite DAOs. Every method builds a new PrimaryKey and a new DAO
 * bound to the caller's UserInfo. Nothing is kept between calls, so one instance can serve any
 * user and any thread.
 */

  public AreaBean getAreaByProvinceCode(
      UserInfo user, String provinceCode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("provinceCode", provinceCode);
    DAOInterface d = new AreaDAO(user);
    // The result may be null when no row matches. The Record variant checks for this.
    return (AreaBean) d.equal(k);
  }
  public Record getAreaRecordByProvinceCode(
      UserInfo user, String provinceCode
      ) throws Exception{
    AreaBean bean = getAreaByProvinceCode(user, provinceCode);
    // The converter is called only with a non-null bean, so a missing row gives null, not an empty
    // Record. Every Record variant below follows the same rule.
    return bean==null?null:AreaRecord.getRecord(bean);
  }
  public Record getAreanameRecordByAreaCode(
      UserInfo user, String areaCode
      ) throws Exception{

    PrimaryKey key = new PrimaryKey();
    key.addKey("areaCode", areaCode);

    DAOInterface dao = new AreanameDAO(user);
    AreanameBean bean = (AreanameBean) dao.equal(key);
    return bean==null?null:AreanameRecord.getRecord(bean);
  }


  public HospitalrequestBean getHospitalrequestByHospitalCode(
      UserInfo user, String hospitalCode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("hospitalCode", hospitalCode);
    DAOInterface d = new HospitalrequestDAO(user);
    return (HospitalrequestBean) d.equal(k);
  }
  public AveragemedhistBean getAveragemedhistByHospitalCode(
      UserInfo user, String hospitalCode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("hospitalCode", hospitalCode);
    DAOInterface d = new AveragemedhistDAO(user);
    return (AveragemedhistBean) d.equal(k);
  }
  public DistributorEmployeeBean getDistributoremployeeByEmployeeID(
      UserInfo user, String companyCode, String employeeID
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("companyCode", companyCode);
    k.addKey("employeeID", employeeID);
    DAOInterface d = new DistributorEmployeeDAO(user);
    return (DistributorEmployeeBean) d.equal(k);
  }
  public DistributorEmployeeBean getDistributoremployeeByFirstName(
      UserInfo user, String companyCode, String firstName
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("companyCode", companyCode);
    k.addKey("firstName", firstName);
    // Key number 1 selects a different key from the one used by
    // getDistributoremployeeByEmployeeID, which sets none. The fields added above must be that
    // key's fields, in this order. The result is whatever single bean equal returns for
    // companyCode plus firstName, or null.
    k.setKeyNumber(1);
    DAOInterface d = new DistributorEmployeeDAO(user);
    return (DistributorEmployeeBean) d.equal(k);
  }
  public DistributorEmployeeBean getDistributoremployeeBySMEcode(
      UserInfo user, String businessGrp, String SMEcode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("businessGrp", businessGrp);
    k.addKey("SMEcode", SMEcode);
    // Key number 2 is a third key on the same DAO, made of businessGrp and SMEcode instead of
    // companyCode. Without this call the search would run on the default key with field names that
    // key does not have.
    k.setKeyNumber(2);
    DAOInterface d = new DistributorEmployeeDAO(user);
    return (DistributorEmployeeBean) d.equal(k);
  }
  public DistributorEmployeeTBean getDistributoremployeetByEmployeeID(
      UserInfo user, String companyCode, String employeeID
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("companyCode", companyCode);
    k.addKey("employeeID", employeeID);
    DAOInterface d = new DistributorEmployeeTDAO(user);
    return (DistributorEmployeeTBean) d.equal(k);
  }


  /**
   * No existence check is made before inserting. A duplicate key is left to the DAO's insert.
   */
  public void insertDistributoremployee(UserInfo user, DistributorEmployeeBean bean) throws Exception{
    DAOInterface dao = new DistributorEmployeeDAO(user);
    dao.insert(bean);
  }
  public void insertAveragemedhist(UserInfo user, AveragemedhistBean bean) throws Exception{
    DAOInterface dao = new AveragemedhistDAO(user);
    dao.insert(bean);
  }
  public void insertOrderno(UserInfo user, OrdernoBean bean) throws Exception{
    DAOInterface dao = new OrdernoDAO(user);
    dao.insert(bean);
  }
  public void insertDistributoremployeet(UserInfo user, DistributorEmployeeTBean bean) throws Exception{
    DAOInterface dao = new DistributorEmployeeTDAO(user);
    dao.insert(bean);
  }
  public void updateDistributoremployee(UserInfo user, DistributorEmployeeBean oldBean, DistributorEmployeeBean newBean) throws Exception{
    PrimaryKey k = new PrimaryKey();
    // The key comes from oldBean, so the row updated is the one holding the old values, and
    // newBean may carry different key fields. A null oldBean throws NullPointerException here,
    // before any DAO is created.
    k.addKey("companyCode", oldBean.getCompanyCode());
    k.addKey("employeeID", oldBean.getEmployeeID());
    DAOInterface d = new DistributorEmployeeDAO(user);
    d.update(oldBean, newBean, k);
  }
  public void updateAveragemedhist(UserInfo user, AveragemedhistBean oldBean, AveragemedhistBean newBean) throws Exception{
    PrimaryKey k = new PrimaryKey();
    // As in updateDistributoremployee, the key comes from oldBean. A null oldBean fails here
    // before the DAO is made.
    k.addKey("hospitalCode", oldBean.getHospitalCode());
    DAOInterface d = new AveragemedhistDAO(user);
    d.update(oldBean, newBean, k);
  }

  public Record getDistributoremployeeRecordByEmployeeID(
      UserInfo user,
      String companyCode,
      String employeeID
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("companyCode", companyCode);
    key.addKey("employeeID", employeeID);
    DAOInterface dao = new DistributorEmployeeDAO(user);
    DistributorEmployeeBean bean = (DistributorEmployeeBean) dao.equal(key);
    return bean == null ? null : DistributorEmployeeRecord.getRecord(bean);
  }

  public Record getDistributoremployeetRecordByEmployeeID(
      UserInfo user,
      String companyCode,
      String employeeID
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("companyCode", companyCode);
    key.addKey("employeeID", employeeID);
    DAOInterface dao = new DistributorEmployeeTDAO(user);
    DistributorEmployeeTBean bean = (DistributorEmployeeTBean) dao.equal(key);
    return bean == null ? null : DistributorEmployeeTRecord.getRecord(bean);
  }
  public void updateDistributoremployeet(UserInfo user, DistributorEmployeeTBean oldBean, DistributorEmployeeTBean newBean) throws Exception{
    PrimaryKey k = new PrimaryKey();
    // The key is taken from oldBean, the same as for the non-T table.
    k.addKey("companyCode", oldBean.getCompanyCode());
    k.addKey("employeeID", oldBean.getEmployeeID());
    DAOInterface d = new DistributorEmployeeTDAO(user);
    d.update(oldBean, newBean, k);
  }
  public HpayYYMMBean getHpayYYMMByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    // For the YYMM DAOs the period goes to the DAO constructor, not into the key. The key holds
    // only applicationNo, so get, update and delete must all receive the same yymm to reach the
    // same row.
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    HpayYYMMBean bean = (HpayYYMMBean) dao.equal(key);
    return bean;
  }
  public Record getHpayYYMMRecordByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    HpayYYMMBean bean = (HpayYYMMBean) dao.equal(key);
    if (bean == null) return null;
    return HpayYYMMRecord.getRecord(bean);
  }
  public void deleteHpayYYMM(UserInfo user, String yymm, String applicationNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    // Nothing here checks that the row exists before deleting.
    dao.delete(key);
  }
  public void updateHpayYYMM(UserInfo user, String yymm, HpayYYMMBean oldBean, HpayYYMMBean newBean) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // Only applicationNo is read from oldBean. The period is the yymm argument, not anything in
    // the beans.
    key.addKey("applicationNo", oldBean.getApplicationNo());
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    dao.update(oldBean, newBean, key);
  }

  public DiffpremiumBean getDiffpremiumByPolicyNo(
      UserInfo user,
      String policyDate,
      String policyNo
      ) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // The Diffpremium key is policyDate then policyNo. The get, Record and delete methods build it
    // in the same order.
    key.addKey("policyDate", policyDate);
    key.addKey("policyNo", policyNo);
    DAOInterface dao = new DiffpremiumDAO(user);
    DiffpremiumBean bean = (DiffpremiumBean)dao.equal(key);
    return bean;
  }
  public Record getDiffpremiumRecordByPolicyNo(
      UserInfo user,
      String policyDate,
      String policyNo
      ) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyDate", policyDate);
    key.addKey("policyNo", policyNo);
    DAOInterface dao = new DiffpremiumDAO(user);
    DiffpremiumBean bean = (DiffpremiumBean)dao.equal(key);
    if(bean==null)return null;
    else return DiffpremiumRecord.getRecord(bean);
 }

  public void deleteDiffpremium(UserInfo user,String policyDate,String policyNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyDate", policyDate);
    key.addKey("policyNo", policyNo);
    DAOInterface dao = new DiffpremiumDAO(user);
    dao.delete(key);
  }

  public void insertDiffpremium(UserInfo user, DiffpremiumBean bean) throws Exception{
    DAOInterface dao = new DiffpremiumDAO(user);
    dao.insert(bean);
   }

  public Record getAdrYYMMRecordBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String addressType,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    // The address key is applicationNo, addressType, sequence, and the period goes to the DAO. The
    // Record, bean, delete and update methods below must all keep this order.
    DAOInterface dao = new AdrYYMMDAO(user,yymm);
    AdrYYMMBean bean = (AdrYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return AdrYYMMRecord.getRecord(bean);
  }
  public AdrYYMMBean getAdrYYMMBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String addressType,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    AdrYYMMDAO dao = new AdrYYMMDAO(user,yymm);
    return (AdrYYMMBean)dao.equal(key);
  }
  public void deleteAdrYYMM(UserInfo user, String yymm, String applicationNo, String addressType, String sequence) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    DAOInterface dao = new AdrYYMMDAO(user, yymm);
    dao.delete(key);
  }
  public void updateAdrYYMM(UserInfo user, String yymm, AdrYYMMBean oldBean, AdrYYMMBean newBean) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // All three key fields come from oldBean, and yymm comes from the caller, as in
    // updateHpayYYMM.
    key.addKey("applicationNo", oldBean.getApplicationNo());
    key.addKey("addressType", oldBean.getAddressType());
    key.addKey("sequence", oldBean.getSequence());
    DAOInterface dao = new AdrYYMMDAO(user, yymm);
    dao.update(oldBean, newBean, key);
  }  public Record getPostprovinceRecordById(
      UserInfo user,
      String id
  ) throws Exception {
    // Returns null when no row has this id.
    PrimaryKey key = new PrimaryKey();
    key.addKey("id", id);
    DAOInterface dao = new PostprovinceDAO(user);
    PostprovinceBean bean = (PostprovinceBean) dao.equal(key);
    return bean==null?null:PostprovinceRecord.getRecord(bean);
  }public void deleteForeignadrYYMM(UserInfo user,String yymm,String applicationNo,String addressType,String sequence) throws Exception{
    // Foreign addresses use the same three-field key as AdrYYMM, in the same order, with the
    // period passed to the DAO.
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    DAOInterface dao = new ForeignadrYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public void insertForeignadrYYMM(UserInfo user, String yymm, ForeignadrYYMMBean bean) throws Exception{
    DAOInterface dao = new ForeignadrYYMMDAO(user, yymm);
    dao.insert(bean);
  }

  public Record getPhoneYYMMRecordByPhoneSeq(
      UserInfo user,
      String yymm,
      String applicationNo,
      String addressType,
      String sequence,
      String type,
      String phoneSeq
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    // A phone row needs all five fields. The first three match the address key, followed by type
    // and phoneSeq.
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    key.addKey("type", type);
    key.addKey("phoneSeq", phoneSeq);
    DAOInterface dao = new PhoneYYMMDAO(user,yymm);
    PhoneYYMMBean bean = (PhoneYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return PhoneYYMMRecord.getRecord(bean);
  }


  public void deletePhoneYYMM(UserInfo user, String yymm, String applicationNo, String addressType, String sequence, String type, String phoneSeq) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    key.addKey("type", type);
    key.addKey("phoneSeq", phoneSeq);
    DAOInterface dao = new PhoneYYMMDAO(user, yymm);
    dao.delete(key);
  }
  public void deleteEmailYYMM(UserInfo user, String yymm, String applicationNo, String addressType, String sequence, String emailSeq) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // The email key shares the address key's three fields, then adds emailSeq. Unlike the phone
    // key, it has no type field.
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    key.addKey("emailSeq", emailSeq);
    DAOInterface dao = new EmailYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public void insertEmailYYMM(UserInfo user, String yymm, EmailYYMMBean bean) throws Exception{
    DAOInterface dao = new EmailYYMMDAO(user, yymm);
    dao.insert(bean);
  }

  public Record getBnfYYMMRecordBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    // The beneficiary key has only applicationNo and sequence, with no address or person type.
    key.addKey("applicationNo", applicationNo);
    key.addKey("sequence", sequence);
    DAOInterface dao = new BnfYYMMDAO(user,yymm);
    BnfYYMMBean bean = (BnfYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return BnfYYMMRecord.getRecord(bean);
  }

  public void deleteBnfYYMM(UserInfo user, String yymm, String applicationNo, String sequence) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("sequence", sequence);
    DAOInterface dao = new BnfYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public PersonYYMMBean getPersonYYMMBySequence(
        UserInfo user,
        String yymm,
        String applicationNo,
        String type,
        String sequence
    ) throws Exception {
      PrimaryKey key = new PrimaryKey();
      // The person key places type between applicationNo and sequence. The Record and delete
      // methods must use the same order.
      key.addKey("applicationNo", applicationNo);
        key.addKey("type", type);
      key.addKey("sequence", sequence);
      return (PersonYYMMBean)new PersonYYMMDAO(user,yymm).equal(key);
    }
  public Record getPersonYYMMRecordBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String type,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
      key.addKey("type", type);
    key.addKey("sequence", sequence);
    DAOInterface dao = new PersonYYMMDAO(user,yymm);
    PersonYYMMBean bean = (PersonYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return PersonYYMMRecord.getRecord(bean);
  }

  public void deletePersonYYMM(UserInfo user, String yymm, String applicationNo, String type, String sequence) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
      key.addKey("type", type);
    key.addKey("sequence", sequence);
    DAOInterface dao = new PersonYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public Record getOicprintqueueRecordByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    // Unlike the YYMM DAOs, this DAO is built without a period, and yymm is the first key field
    // instead. The get, Record, delete and insert methods all use this same two-field key order.
    key.addKey("yymm", yymm);
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new OicprintqueueDAO(user);
    OicprintqueueBean bean = (OicprintqueueBean)dao.equal(key);
    if(bean==null)return null;
    else return OicprintqueueRecord.getRecord(bean);
  }
  public OicprintqueueBean getOicprintqueueByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("yymm", yymm);
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new OicprintqueueDAO(user);
    OicprintqueueBean bean = (OicprintqueueBean)dao.equal(key);
    return bean;
  }

  public void deleteOicprintqueue(UserInfo user, String yymm, String applicationNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("yymm", yymm);
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new OicprintqueueDAO(user);
    dao.delete(key);
  }

  public void insertOicprintqueue(UserInfo user, OicprintqueueBean bean) throws Exception{
    DAOInterface dao = new OicprintqueueDAO(user);
    dao.insert(bean);
  }

  public Record getDailyYYYYMMRecordByPolicyNo(UserInfo user,
                                           String yyyymm,
                                           String regionCode,
                                           String policyType,
                                           String policyDate,
                                           String branch,
                                           String policyNo) throws Exception{
    // With no key number set, the default key is used. Its five fields are added in the order
    // regionCode, policyType, policyDate, branch, policyNo, and all five are needed.
    PrimaryKey key=new PrimaryKey();
    key.addKey("regionCode",regionCode);
    key.addKey("policyType",policyType);
    key.addKey("policyDate",policyDate);
    key.addKey("branch",branch);
    key.addKey("policyNo",policyNo);
    DAOInterface dao=new DailyYYYYMMDAO(user,yyyymm);
    DailyYYYYMMBean bean=(DailyYYYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return DailyYYYYMMRecord.getRecord(bean);
  }

  public DailyYYYYMMBean getDailyYYYYMMByPolicyNo(UserInfo user,
                                           String yyyymm,
                                           String policyNo) throws Exception{
    PrimaryKey key=new PrimaryKey();
    key.addKey("policyNo",policyNo);
    // Key number 1 allows a search on policyNo alone. The default key, used by
    // getDailyYYYYMMRecordByPolicyNo, needs five fields. Both methods are named by policyNo, but
    // they do not search the same way.
    key.setKeyNumber(1);
    DAOInterface dao=new DailyYYYYMMDAO(user,yyyymm);
    DailyYYYYMMBean bean=(DailyYYYYMMBean)dao.equal(key);
    return bean;
  }


/*
 * Data access methods for the underwriting tables: lookups, inserts, updates and
 * deletes keyed by policy, application, employee and sales identifiers.
 */

    /**
     * Looks up by policyNo alone, so it sets key number 1. The delete and update below pass the
     * full five-field key and set no key number. The search covers only the period passed in
     * yyyymm.
     */
    public Record getDailyYYYYMMRecordByPolicyNo(UserInfo userInfo, String yyyymm, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);
        // Keep this call with the single policyNo field. No other method for this table uses
        // policyNo without the other four key fields.
        primaryKey.setKeyNumber(1);

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        DailyYYYYMMBean bean = (DailyYYYYMMBean) dao.equal(primaryKey);

        if (bean == null)
            return null;

        return DailyYYYYMMRecord.getRecord(bean);

    }

    /**
     * All five key fields are needed. Passing only policyNo, as the lookup does, would not match
     * this key.
     */
    public void deleteDailyYYYYMM(UserInfo userInfo, String yyyymm, String regionCode,
                                  String policyType, String policyDate, String branch, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("regionCode", regionCode);
        primaryKey.addKey("policyType", policyType);
        primaryKey.addKey("policyDate", policyDate);
        primaryKey.addKey("branch", branch);
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        dao.delete(primaryKey);

    }

    /**
     * The key comes from oldBean, so the existing row is located by its stored values even when
     * newBean changes regionCode, policyType, policyDate, branch or policyNo.
     */
    public void updateDailyYYYYMM(UserInfo userInfo, String yyyymm, DailyYYYYMMBean oldBean, DailyYYYYMMBean newBean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        // Field order matches deleteDailyYYYYMM; keep the two in step.
        primaryKey.addKey("regionCode", oldBean.getRegionCode());
        primaryKey.addKey("policyType", oldBean.getPolicyType());
        primaryKey.addKey("policyDate", oldBean.getPolicyDate());
        primaryKey.addKey("branch", oldBean.getBranch());
        primaryKey.addKey("policyNo", oldBean.getPolicyNo());

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        dao.update(oldBean, newBean, primaryKey);

    }

    /**
     * No PrimaryKey is built for an insert, so the key values come from the bean itself.
     */
    public void insertDailyYYYYMM(UserInfo userInfo, String yyyymm, DailyYYYYMMBean bean) throws Exception {

        DAOInterface dao = new DailyYYYYMMDAO(userInfo, yyyymm);
        dao.insert(bean);

    }

    /**
     * Returns null when no row matches and never passes null to getRecord.
     */
    public Record getReinsoicRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new ReinsoicDAO(userInfo);
        ReinsoicBean bean = (ReinsoicBean) dao.equal(primaryKey);
        if (bean == null)
            return null;

        return ReinsoicRecord.getRecord(bean);

    }

    /**
     * Same key as getReinsoicRecordByPolicyNo, but the bean is returned directly, so callers must
     * handle null themselves.
     */
    public ReinsoicBean getReinsoicByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new ReinsoicDAO(userInfo);
        ReinsoicBean bean = (ReinsoicBean) dao.equal(primaryKey);

        return bean;

    }

    public ReinsoicBean getReinsoicByOldPolicyNo(UserInfo userInfo, String oldPolicyNo) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("oldPolicyNo", oldPolicyNo);
        // oldPolicyNo is read through key number 1, while the policyNo lookups for this table set
        // none. The bean comes back as is, which is null when no row is found.
        primaryKey.setKeyNumber(1);

        DAOInterface dao = new ReinsoicDAO(userInfo);
        ReinsoicBean bean = (ReinsoicBean) dao.equal(primaryKey);

        return bean;


    }

    public void insertReinsoic(UserInfo userInfo, ReinsoicBean bean) throws Exception {


        ReinsoicDAO dao = new ReinsoicDAO(userInfo);
        dao.insert(bean);

    }

    /**
     * Uses the same single-field key as the policyNo lookups, with no key number.
     */
    public void deleteReinsoic(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        ReinsoicDAO dao = new ReinsoicDAO(userInfo);
        dao.delete(primaryKey);

    }

    /**
     * Returns the DAO result unchanged; null means no row for the branch.
     */
    public PortbookBean getPortbookByBranch(UserInfo userInfo, String branch) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("branch", branch);

        DAOInterface dao = new PortbookDAO(userInfo);
        PortbookBean bean = (PortbookBean) dao.equal(primaryKey);

        return bean;

    }

    /**
     * Needs all four fields of the key, added in the order referenceNo, receiveDate, jobNo, seqNo.
     */
    public UnwjobprocessBean getUnwjobprocessBySeqNo(UserInfo userInfo, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("referenceNo", referenceNo);
        primaryKey.addKey("receiveDate", receiveDate);
        primaryKey.addKey("jobNo", jobNo);
        primaryKey.addKey("seqNo", seqNo);

        DAOInterface dao = new UnwjobprocessDAO(userInfo);
        UnwjobprocessBean bean = (UnwjobprocessBean) dao.equal(primaryKey);

        return bean;

    }

    public Record getPortbookRecordByBranch(UserInfo userInfo, String branch) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("branch", branch);

        DAOInterface dao = new PortbookDAO(userInfo);
        PortbookBean bean = (PortbookBean) dao.equal(primaryKey);
        if (bean == null)
            return null;
        return PortbookRecord.getRecord(bean);

    }

    /**
     * Here yymm is a key field beside applicationNo. The YYMM tables below instead pass it to the
     * DAO constructor.
     */
    public Record getNofreelookRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        NofreelookDAO dao = new NofreelookDAO(userInfo);

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("yymm", yymm);
        primaryKey.addKey("applicationNo", applicationNo);

        NofreelookBean bean = (NofreelookBean) dao.equal(primaryKey);
        return (bean == null) ? null : NofreelookRecord.getRecord(bean);

    }

    public void deleteNofreelook(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        NofreelookDAO dao = new NofreelookDAO(userInfo);

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("yymm", yymm);
        primaryKey.addKey("applicationNo", applicationNo);

        dao.delete(primaryKey);

    }

    /**
     * The key is built from oldbBean, so the row is found by its current yymm and applicationNo
     * even if newBean carries other values.
     */
    public void updateNofreelook(UserInfo userInfo, NofreelookBean oldbBean, NofreelookBean newBean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("yymm", oldbBean.getYymm());
        primaryKey.addKey("applicationNo", oldbBean.getApplicationNo());

        DAOInterface dao = new NofreelookDAO(userInfo);
        dao.update(oldbBean, newBean, primaryKey);

    }

    public void insertNofreelook(UserInfo userInfo, NofreelookBean bean) throws Exception {

        DAOInterface dao = new NofreelookDAO(userInfo);
        dao.insert(bean);

    }


    /**
     * The period goes to the DAO constructor and only applicationNo forms the key. The result is
     * null when no row exists.
     */
    public Record getAppinfoYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        AppinfoYYMMDAO appinfoYYMMDAO = new AppinfoYYMMDAO(userInfo, yymm);

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        AppinfoYYMMBean bean = (AppinfoYYMMBean) appinfoYYMMDAO.equal(primaryKey);

        return (bean == null) ? null : AppinfoYYMMRecord.getRecord(bean);
    }

    /**
     * Same lookup as the Record variant, but the bean, or null, is returned without conversion.
     */
    public AppinfoYYMMBean getAppinfoYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        return (AppinfoYYMMBean) new AppinfoYYMMDAO(userInfo, yymm).equal(primaryKey);

    }

    public void insertAppinfoYYMM(UserInfo userInfo, String yymm, AppinfoYYMMBean bean) throws Exception {

        DAOInterface dao = new AppinfoYYMMDAO(userInfo, yymm);
        dao.insert(bean);

    }

    /**
     * The key is taken from oldBean's applicationNo, so a new applicationNo in newBean does not
     * change which row is updated.
     */
    public void updateAppinfoYYMM(UserInfo userInfo, String yymm, AppinfoYYMMBean oldBean, AppinfoYYMMBean newBean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", oldBean.getApplicationNo());

        DAOInterface dao = new AppinfoYYMMDAO(userInfo, yymm);
        dao.update(oldBean, newBean, primaryKey);

    }

    /**
     * The key is applicationNo plus riderType, so one application can have one row per rider type
     * in a period.
     */
    public ExtraYYMMBean getExtraYYMMByRiderType(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);
        primaryKey.addKey("riderType", riderType);

        ExtraYYMMDAO dao = new ExtraYYMMDAO(userInfo, yymm);
        ExtraYYMMBean bean = (ExtraYYMMBean) dao.equal(primaryKey);
        return bean;
    }

    public Record getExtraYYMMRecordByRiderType(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);
        primaryKey.addKey("riderType", riderType);

        ExtraYYMMDAO dao = new ExtraYYMMDAO(userInfo, yymm);
        ExtraYYMMBean bean = (ExtraYYMMBean) dao.equal(primaryKey);
        return (bean == null) ? null : ExtraYYMMRecord.getRecord(bean);

    }

    /**
     * Removes only the row whose riderType also matches; other riders of the same application
     * stay.
     */
    public void deleteExtraYYMM(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);
        primaryKey.addKey("riderType", riderType);

        DAOInterface dao = new ExtraYYMMDAO(userInfo, yymm);
        dao.delete(primaryKey);

    }

    public void insertExtraYYMM(UserInfo userInfo, String yymm, ExtraYYMMBean bean) throws Exception {

        DAOInterface dao = new ExtraYYMMDAO(userInfo, yymm);
        dao.insert(bean);

    }

    /**
     * Returns the bean, or null, as the DAO gives it.
     */
    public HkbnYYMMBean getHkbnYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        HkbnYYMMBean bean = (HkbnYYMMBean) dao.equal(primaryKey);

        return bean;

    }

    public Record getHkbnYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        HkbnYYMMBean bean = (HkbnYYMMBean) dao.equal(primaryKey);

        return (bean == null) ? null : HkbnYYMMRecord.getRecord(bean);

    }

    /**
     * The key is applicationNo alone within the yymm period.
     */
    public void deleteHkbnYYMM(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        dao.delete(primaryKey);

    }

    public void insertHkbnYYMM(UserInfo userInfo, String yymm, HkbnYYMMBean bean) throws Exception {

        DAOInterface dao = new HkbnYYMMDAO(userInfo, yymm);
        dao.insert(bean);

    }

    /**
     * The bean is inserted as given; no key is built here.
     */
    public void insertDisease(UserInfo userInfo, DiseaseBean bean) throws Exception {
        DAOInterface dao = new DiseaseDAO(userInfo);
        dao.insert(bean);
    }

    public void insertDiseaseapp(UserInfo userInfo, DiseaseappBean bean) throws Exception {
        DAOInterface dao = new DiseaseappDAO(userInfo);
        dao.insert(bean);
    }

    /**
     * The parameter salesID fills the salesID key field; null from the DAO means no row.
     */
    public Record getNprv_masterRecordBySaleID(UserInfo userInfo, String salesID) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("salesID", salesID);

        DAOInterface dao = new Nprv_masterDAO(userInfo);
        Nprv_masterBean bean = (Nprv_masterBean) dao.equal(primaryKey);
        if (bean == null)
            return null;

        return Nprv_masterRecord.getRecord(bean);

    }

    public void insertNprv_master(UserInfo userInfo, Nprv_masterBean bean) throws Exception {


        DAOInterface dao = new Nprv_masterDAO(userInfo);
        dao.insert(bean);

    }

    /**
     * The key is oldBean's salesID, so the row is found even if newBean changes salesID.
     */
    public void updateNprv_master(UserInfo userInfo, Nprv_masterBean oldBean, Nprv_masterBean newBean) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("salesID", oldBean.getSalesID());

        DAOInterface dao = new Nprv_masterDAO(userInfo);
        dao.update(oldBean, newBean, primaryKey);

    }

    /**
     * Uses less rather than equal, so this is not an exact-match read on the three fields. All
     * three are still given, in the order salesID, transDate, sequence. A null from less yields
     * null here.
     */
    public Record lessNprv_transRecordBySaleID(UserInfo userInfo, String salesID, String transDate, String sequence) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("salesID", salesID);
        primaryKey.addKey("transDate", transDate);
        primaryKey.addKey("sequence", sequence);

        Nprv_transDAO dao = new Nprv_transDAO(userInfo);
        Nprv_transBean bean = (Nprv_transBean) dao.less(primaryKey);
        if (bean == null)
            return null;

        return Nprv_transRecord.getRecord(bean);


    }

    public void insertNprv_trans(UserInfo userInfo, Nprv_transBean bean) throws Exception {
        DAOInterface dao = new Nprv_transDAO(userInfo);
        dao.insert(bean);
    }

    /**
     * empID is stored into the employeeNo key field.
     */
    public Record getEmployeeRecordByEmployeeNo(UserInfo userInfo, String empID) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("employeeNo", empID);
        DAOInterface dao = new EmployeeDAO(userInfo);
        EmployeeBean bean = (EmployeeBean) dao.equal(primaryKey);
        return (bean == null) ? null : EmployeeRecord.getRecord(bean);

    }

    /**
     * Same key field and null handling as getEmployeeRecordByEmployeeNo, against a different DAO.
     */
    public Record getInvemployeeRecordByEmployeeNo(UserInfo userInfo, String empID) throws Exception {


        PrimaryKey primarykey = new PrimaryKey();
        primarykey.addKey("employeeNo", empID);
        DAOInterface dao = new InvemployeeDAO(userInfo);
        InvemployeeBean bean = (InvemployeeBean) dao.equal(primarykey);
        return (bean == null) ? null : InvemployeeRecord.getRecord(bean);

    }

    /**
     * Same key field and null handling as getEmployeeRecordByEmployeeNo, against a different DAO.
     */
    public Record getInvsupervisorRecordByEmployeeNo(UserInfo userInfo, String empID) throws Exception {


        PrimaryKey primarykey = new PrimaryKey();
        primarykey.addKey("employeeNo", empID);
        DAOInterface dao = new InvsupervisorDAO(userInfo);
        InvsupervisorBean bean = (InvsupervisorBean) dao.equal(primarykey);
        return (bean == null) ? null : InvsupervisorRecord.getRecord(bean);

    }

    /**
     * Returns the DAO result directly, which is null when no row matches.
     */
    public InvworkemployeeBean getInvworkemployeeByOrderNo(UserInfo userInfo, String orderNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("orderNo", orderNo);

        DAOInterface dao = new InvworkemployeeDAO(userInfo);
        return (InvworkemployeeBean) dao.equal(primaryKey);

    }

    /**
     * Delegates to the bean lookup so both methods share one key definition.
     */
    public Record getInvworkemployeeRecordByOrderNo(UserInfo userInfo, String orderNo) throws Exception {

        InvworkemployeeBean bean = getInvworkemployeeByOrderNo(userInfo, orderNo);
        return (bean == null) ? null : InvworkemployeeRecord.getRecord(bean);
    }

    /**
     * The key is regionCode then policyType, the same pair getAppnoRunning uses.
     */
    public Record getAppnoRecordByPolicyType(UserInfo userInfo, String regionCode, String policyType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("regionCode", regionCode);
        primaryKey.addKey("policyType", policyType);

        DAOInterface dao = new AppnoDAO(userInfo);
        AppnoBean bean = (AppnoBean) dao.equal(primaryKey);
        return (bean == null) ? null : AppnoRecord.getRecord(bean);
    }

    /**
     * Takes the same regionCode and policyType key as getAppnoRecordByPolicyType but reads through
     * getRunning instead of equal. The bean is returned unchecked.
     */
    public AppnoBean getAppnoRunning(UserInfo user, String regionCode, String policyType) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("regionCode", regionCode);
        primaryKey.addKey("policyType", policyType);

        AppnoDAO dao = new AppnoDAO(user);
        AppnoBean bean = dao.getRunning(primaryKey);
        return bean;

    }

    /**
     * The bean variant returns whatever equal returns, including null.
     */
    public DmmasterBean getDmmasterByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);
        return (DmmasterBean) new DmmasterDAO(userInfo).equal(primaryKey);

    }

    /**
     * Converts only a non-null bean; a missing row yields null.
     */
    public Record getDmmasterRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {

        DmmasterBean bean = getDmmasterByPolicyNo(userInfo, policyNo);
        return (bean != null) ? DmmasterRecord.getRecord(bean) : null;

    }

    /**
     * obean supplies the policyNo key and nbean the values written.
     */
    public void updateDmmaster(UserInfo user, DmmasterBean obean, DmmasterBean nbean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", obean.getPolicyNo());
        new DmmasterDAO(user).update(obean, nbean, primaryKey);

    }

    public void insertDmmaster(UserInfo user, DmmasterBean bean) throws Exception {

        new DmmasterDAO(user).insert(bean);

    }

    public Record getDmapplicationYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", applicationNo);

        DAOInterface dao = new DmapplicationYYMMDAO(userInfo, yymm);
        DmapplicationYYMMBean bean = (DmapplicationYYMMBean) dao.equal(primaryKey);

        return (bean == null) ? null : DmapplicationYYMMRecord.getRecord(bean);

    }

    public Record getDmapplicationYYMMRecordByAppRefNo(UserInfo userInfo, String yymm, String appRefNo) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("appRefNo", appRefNo);
        // appRefNo is looked up through key number 2. The applicationNo lookup above sets no key
        // number, and neither does the update below.
        primaryKey.setKeyNumber(2);

        DAOInterface dao = new DmapplicationYYMMDAO(userInfo, yymm);
        DmapplicationYYMMBean bean = (DmapplicationYYMMBean) dao.equal(primaryKey);

        return (bean == null) ? null : DmapplicationYYMMRecord.getRecord(bean);

    }

    /**
     * obean supplies the applicationNo key, which is the same field the default-key lookup above
     * uses.
     */
    public void updateDmapplicationYYMM(UserInfo userInfo, String yymm, DmapplicationYYMMBean obean, DmapplicationYYMMBean nbean) throws Exception {

        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("applicationNo", obean.getApplicationNo());

        DAOInterface dao = new DmapplicationYYMMDAO(userInfo, yymm);
        dao.update(obean, nbean, primaryKey);

    }


    /**
     * Returns null for a missing row, so getRecord never receives null.
     */
    public Record getDmaccpremiumRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {


        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.addKey("policyNo", policyNo);

        DAOInterface dao = new DmaccpremiumDAO(userInfo);
        DmaccpremiumBean bean = (DmaccpremiumBean) dao.equal(primaryKey);
        return (bean == null) ? null : DmaccpremiumRecord.getRecord(bean);


    }

    /**
     * The bean must carry its own key values, since no PrimaryKey is passed to insert.
     */
    public void insertDmaccpremium(UserInfo user, DmaccpremiumBean bean) throws Exception {


        DAOInterface dao = new DmaccpremiumDAO(user);
        dao.insert(bean);

    }

/*
 * Data-access methods for underwriting records: lookups by key, updates,
 * inserts and deletes.
 */

	public	void	updateDmaccpremiumRecordByPolicyNo (UserInfo creator, DmaccpremiumBean obean, DmaccpremiumBean nbean) throws Exception
	{
		// The key comes from obean, so the row is found by its stored policyNo even if nbean holds
		// a different one. obean must not be null.
		PrimaryKey	key=new PrimaryKey();
		key.addKey("policyNo",obean.getPolicyNo());
		DAOInterface	dao=new DmaccpremiumDAO(creator);
		dao.update(obean,nbean,key);
	}
	public	Record		getBookpoolRecordByBookNo (UserInfo creator, String yyyy, String serialNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yyyy", yyyy);
		// The serialNo argument fills the bookNo key field; callers pass a book number under that
		// name.
		key.addKey("bookNo", serialNo);
		DAOInterface	dao=new BookpoolDAO(creator);
		BookpoolBean	bean=(BookpoolBean)dao.equal(key);
		return	(bean==null)?null:BookpoolRecord.getRecord(bean);
		
	}
	public	void	updateBookpool (UserInfo creator,BookpoolBean old_bean,BookpoolBean new_bean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Key fields come from old_bean so the row is located by its stored yyyy and bookNo, not
		// by values edited in new_bean. old_bean must not be null.
		key.addKey("yyyy", old_bean.getYyyy());
		key.addKey("bookNo", old_bean.getBookNo());
		BookpoolDAO	dao=new BookpoolDAO(creator);
		dao.update(old_bean,new_bean,key);
	}

	public	void	deleteBookpool (UserInfo creator,String yyyy,String bookNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		BookpoolDAO	dao=new BookpoolDAO(creator);
		dao.delete(key);
	}
	
	public	void	insertBookremark (UserInfo creator,BookremarkBean bean) throws Exception
	{
		// The bean is inserted as given; no key is built here.
		BookremarkDAO	dao=new BookremarkDAO(creator);
		dao.insert(bean);
	}

	public	Record		getUbookYYYYRecordByBookNo (UserInfo creator,String yyyy, String serialNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyy is not a key field here; it is given to the DAO constructor, and bookNo alone
		// identifies the record within that yyyy.
		key.addKey("bookNo",serialNo);
		DAOInterface	dao=new UbookYYYYDAO(creator,yyyy);
		UbookYYYYBean	bean=(UbookYYYYBean)dao.equal(key);
		return	(bean==null)?null:UbookYYYYRecord.getRecord(bean);
		
	}

	public	void	updateUbookYYYY(UserInfo creator, String yyyy, UbookYYYYBean oldObj, UbookYYYYBean newObj) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// Only bookNo is in the key; yyyy picks the DAO, so it must match the yyyy the record was
		// read with.
		k.addKey("bookNo", oldObj.getBookNo());
		UbookYYYYDAO dao = new UbookYYYYDAO(creator, yyyy);
		dao.update(oldObj, newObj, k);
	}
	public	void	deleteUbookYYYY (UserInfo creator,String yyyy,String bookNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyy goes to the DAO constructor, not the key, so the same bookNo under another yyyy is
		// left untouched.
		key.addKey("bookNo", bookNo);
		UbookYYYYDAO	dao=new UbookYYYYDAO(creator,yyyy);
		dao.delete(key);
	}

	
	public	Record		getJobYYMMRecordByApplicationNo(UserInfo creator,String yymm,String applicationNo,String seqNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yymm is handed to the DAO constructor; applicationNo and seqNo together form the key
		// within it.
		key.addKey("applicationNo",applicationNo);
		key.addKey("seqNo",seqNo);
		DAOInterface	dao=new JobYYMMDAO(creator,yymm);
		JobYYMMBean	bean=(JobYYMMBean)dao.equal(key);
		return	(bean==null)?null:JobYYMMRecord.getRecord(bean);
	}

	
	public	void	updateJobYYMM (UserInfo creator,String yymm,JobYYMMBean old_bean,JobYYMMBean new_bean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Built from old_bean, with the same two fields as getJobYYMMRecordByApplicationNo, so a
		// record read there and then edited is found by its original key.
		key.addKey("applicationNo", old_bean.getApplicationNo());
		key.addKey("seqNo", old_bean.getSeqNo());
		JobYYMMDAO	dao=new JobYYMMDAO(creator,yymm);
		dao.update(old_bean,new_bean,key);
	}

	
	public	Record		getUnwjobprocessRecordBySeqNo(UserInfo creator,String referenceNo,String receiveDate,String jobNo,String seqNo) throws Exception
	{
		// All four fields are needed; updateUnwjobprocess keys on the same four.
		PrimaryKey	key=new PrimaryKey();
		key.addKey("referenceNo",referenceNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",jobNo);
		key.addKey("seqNo",seqNo);
		DAOInterface	dao=new UnwjobprocessDAO(creator);
		UnwjobprocessBean	bean=(UnwjobprocessBean)dao.equal(key);
		return	(bean==null)?null:UnwjobprocessRecord.getRecord(bean);
	}

	
	public	void	updateUnwjobprocess (UserInfo creator,UnwjobprocessBean old_bean,UnwjobprocessBean new_bean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Key values come from old_bean so that changes to these fields in new_bean do not move
		// the lookup. old_bean must not be null.
		key.addKey("referenceNo", old_bean.getReferenceNo());
		key.addKey("receiveDate", old_bean.getReceiveDate());
		key.addKey("jobNo", old_bean.getJobNo());
		key.addKey("seqNo", old_bean.getSeqNo());
		DAOInterface	dao=new UnwjobprocessDAO(creator);
		dao.update(old_bean,new_bean,key);
	}
	/*
	 PreunderwrtDAO
	 */
	public PreunderwrtBean getPreunderwrtByApplication(UserInfo creator, String applicationNo) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		// Lookup by applicationNo alone selects key number 1, while updatePreunderwrt and
		// deletePreunderwrt key on employeeID plus applicationNo without setting a key number.
		k.setKeyNumber(1);
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		// Returns the bean itself, or null when nothing matches, rather than a Record as the
		// get...Record methods do.
		return	(PreunderwrtBean) dao.equal(k);
	}
	public void insertPreunderwrt(UserInfo creator, PreunderwrtBean obj) throws Exception
	{
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		dao.insert(obj);
	}
	public void updatePreunderwrt(UserInfo creator, PreunderwrtBean old_bean, PreunderwrtBean new_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// Taken from old_bean; both employeeID and applicationNo must be set there, since the key
		// holds both.
		k.addKey("employeeID", old_bean.getEmployeeID());
		k.addKey("applicationNo", old_bean.getApplicationNo());
		DAOInterface dao = new PreunderwrtDAO(creator);
		dao.update(old_bean, new_bean, k);
	}
	public void insertPostunderwrt(UserInfo creator, PostunderwrtBean obj) throws Exception
	{
		PostunderwrtDAO dao = new PostunderwrtDAO(creator);
		dao.insert(obj);
	}
	public void updatePostunderwrt(UserInfo creator, PostunderwrtBean old_bean, PostunderwrtBean new_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// The record is keyed on four fields, all read from old_bean; deletePostunderwrt uses the
		// same four.
		k.addKey("employeeID", old_bean.getEmployeeID());
		k.addKey("policyNo", old_bean.getPolicyNo());
		k.addKey("receiveDate", old_bean.getReceiveDate());
		k.addKey("jobNo", old_bean.getJobNo());
		DAOInterface dao = new PostunderwrtDAO(creator);
		dao.update(old_bean, new_bean, k);
	}
	
	public void deletePostunderwrt(UserInfo creator, String employeeID, String policyNo, String receiveDate, String jobNo) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("policyNo", policyNo);
		k.addKey("receiveDate", receiveDate);
		k.addKey("jobNo", jobNo);
		
		DAOInterface dao = new PostunderwrtDAO(creator);
		dao.delete(k);
	}
	public void deletePreunderwrt(UserInfo creator, PreunderwrtBean p_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// Same key as the string overload below; p_bean must not be null.
		k.addKey("employeeID", p_bean.getEmployeeID());
		k.addKey("applicationNo", p_bean.getApplicationNo());
		
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		dao.delete(k);
	}
	public void deletePreunderwrt(UserInfo creator, String employeeID, String applicationNo) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);
		
		PreunderwrtDAO dao = new PreunderwrtDAO(creator);
		dao.delete(k);
	}
	
	/*
	 ReturnpremiumDAO
	 */
	public void updateReturnpremium(UserInfo creator, ReturnpremiumBean old_bean, ReturnpremiumBean new_bean) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		// bookNo and refuseID together form the key, read from old_bean.
		k.addKey("bookNo", old_bean.getBookNo());
		k.addKey("refuseID", old_bean.getRefuseID());
		
		DAOInterface dao = new ReturnpremiumDAO(creator);
		dao.update(old_bean, new_bean, k);
	}
	
	/*
	 YellowinfoDAO
	 */
	public YellowinfoBean	getYellowinfoByYptr (UserInfo creator, String yptr) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yptr", yptr);
	
		DAOInterface	dao=new YellowinfoDAO(creator);
		YellowinfoBean
			bean=(YellowinfoBean)dao.equal(key);
		// May be null when no record has this yptr; getYellowinfoRecordByYptr wraps the same
		// lookup as a Record.
		return	bean;
	}
	/*
	 YellowinfoDAO
	 */
	public Record	getYellowinfoRecordByYptr (UserInfo creator, String yptr) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("yptr", yptr);
		
		DAOInterface	dao=new YellowinfoDAO(creator);
		YellowinfoBean	
				bean=(YellowinfoBean)dao.equal(key);
		// Null when no record has this yptr, otherwise the bean converted to a Record.
		return	(bean==null)?null:YellowinfoRecord.getRecord(bean);
	}
	
	//consultdao
	public	Record	getConsultRecordBySeqNo (UserInfo creator, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("receiveDate",	receiveDate);
		key.addKey("jobNo",	jobNo);
		key.addKey("seqNo",	seqNo);
		// Key number 2 is set with these four fields, and updateConsult and deleteConsult set the
		// same, so a record read here can be updated or deleted with the same key. Change all
		// three together.
		key.setKeyNumber(2);	
		DAOInterface	dao=new ConsultDAO(creator);
		ConsultBean	
			bean=(ConsultBean)dao.equal(key);
		return	(bean==null)?null:ConsultRecord.getRecord(bean);
	}
	public	void	insertConsult (UserInfo creator, ConsultBean bean) throws Exception
	{
		ConsultDAO	dao=new ConsultDAO(creator);
		dao.insert(bean);
	}
	//consultdao
		public	void	updateConsult (UserInfo creator, ConsultBean oldBean, ConsultBean newBean) throws Exception
		{
			PrimaryKey	key=new PrimaryKey();
			// Taken from oldBean with key number 2, matching getConsultRecordBySeqNo. oldBean must
			// not be null.
			key.addKey("referenceNo", oldBean.getReferenceNo());
			key.addKey("receiveDate", oldBean.getReceiveDate());
			key.addKey("jobNo", oldBean.getJobNo());
			key.addKey("seqNo", oldBean.getSeqNo());
			key.setKeyNumber(2);
			DAOInterface	dao=new ConsultDAO(creator);
			dao.update(oldBean,newBean,key);
		}
//		delete consultdao
		public	void	deleteConsult (UserInfo creator, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception
		{
			PrimaryKey	key=new PrimaryKey();
			// Same fields and key number as the lookup and update, so only the record they address
			// is deleted.
			key.addKey("referenceNo", referenceNo);
			key.addKey("receiveDate", receiveDate);
			key.addKey("jobNo", jobNo);
			key.addKey("seqNo", seqNo);
			key.setKeyNumber(2);
			ConsultDAO	dao=new ConsultDAO(creator);
			dao.delete(key);
		}
	//ConsultphysicianDAO
	public	Record	getConsultphysicianRecordBySeqNo (UserInfo creator, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("receiveDate",	receiveDate);
		key.addKey("jobNo",	jobNo);
		key.addKey("seqNo",	seqNo);
		// Key number 2 goes with these four fields, as in updateConsultphysician; keep the two in
		// step.
		key.setKeyNumber(2);	
		DAOInterface	dao=new ConsultphysicianDAO(creator);
		ConsultphysicianBean	
			bean=(ConsultphysicianBean)dao.equal(key);
		return	(bean==null)?null:ConsultphysicianRecord.getRecord(bean);
	}
	public	void	updateConsultphysician (UserInfo creator, ConsultphysicianBean oldBean, ConsultphysicianBean newBean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Read from oldBean, so the row is found by its stored values even if newBean changes
		// them.
		key.addKey("referenceNo", oldBean.getReferenceNo());
		key.addKey("receiveDate", oldBean.getReceiveDate());
		key.addKey("jobNo", oldBean.getJobNo());
		key.addKey("seqNo", oldBean.getSeqNo());
		key.setKeyNumber(2);
		DAOInterface	dao=new ConsultphysicianDAO(creator);
		dao.update(oldBean,newBean,key);
	}
	
	/*
	 HpayYYMMDAO
	 */
	public	void	insertHpayYYMM (UserInfo creator, String yymm, HpayYYMMBean bean) throws Exception
	{
		// yymm is given to the DAO constructor, so the bean is written under that yymm.
		DAOInterface	dao=new HpayYYMMDAO(creator, yymm);
		dao.insert(bean);
	}

	/*
	 AdrYYMMDAO
	 */
	public	void	insertAdrYYMM (UserInfo creator, String yymm, AdrYYMMBean bean) throws Exception
	{
		// yymm picks the DAO the bean is inserted through; the bean itself is passed unchanged.
		DAOInterface	dao=new AdrYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 PhoneYYMMDAO
	 */
	public	void	insertPhoneYYMM (UserInfo creator, String yymm, PhoneYYMMBean bean) throws Exception
	{
		// yymm goes to the DAO constructor, not into the bean.
		DAOInterface	dao=new PhoneYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 BnfYYMMDAO
	 */
	public	void	insertBnfYYMM (UserInfo creator, String yymm, BnfYYMMBean bean) throws Exception
	{
		// yymm goes to the DAO constructor, not into the bean.
		DAOInterface	dao=new BnfYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 PersonYYMMDAO
	 */
	public	void	insertPersonYYMM (UserInfo creator, String yymm, PersonYYMMBean bean) throws Exception
	{
		// yymm goes to the DAO constructor, not into the bean.
		DAOInterface	dao=new PersonYYMMDAO(creator, yymm);
		dao.insert(bean);
	}
	/*
	 Privilege_customerDAO
	 */
	public	Record	getPrivilege_customerRecordByCustomerID (UserInfo creator, String customerID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on customerID; returns null when no record has it.
		key.addKey("customerID", customerID);
		DAOInterface	dao=new Privilege_customerDAO(creator);
		Privilege_customerBean	bean=(Privilege_customerBean)dao.equal(key);
		return	(bean==null)?null:Privilege_customerRecord.getRecord(bean);
	}
	/*
	 Privilege_customerDAO
	 */
	public	Record	lessPrivilege_customerRecordByCustomerID(UserInfo creator, String customerID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		key.addKey("customerID", customerID);
		Privilege_customerDAO dao = new Privilege_customerDAO(creator);
		
		// Reads through less instead of equal, so the record returned need not carry the given
		// customerID. Returns null when the DAO finds nothing.
		Privilege_customerBean	bean=(Privilege_customerBean)dao.less(key);
		return	(bean==null)?null:Privilege_customerRecord.getRecord(bean);
	}
	public	void	updatePrivilege_customer (UserInfo creator, Privilege_customerBean oldBean, Privilege_customerBean newBean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Located by oldBean's customerID; oldBean must not be null.
		key.addKey("customerID", oldBean.getCustomerID());
		DAOInterface	dao=new Privilege_customerDAO(creator);
		dao.update(oldBean,newBean,key);
	}
	
	/*
	 Privilege_customerDAO
	 */
	public	void	insertPrivilege_customer (UserInfo creator, Privilege_customerBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_customerDAO(creator);
		dao.insert(bean);
	}
	/*
	 Privilege_citizenDAO
	 */
	public	Record	getPrivilege_citizenRecordByIdNo (UserInfo creator, String idNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on idNo; returns null when nothing matches.
		key.addKey("idNo", idNo);
		DAOInterface	dao=new Privilege_citizenDAO(creator);
		Privilege_citizenBean	bean=(Privilege_citizenBean)dao.equal(key);
		return	(bean==null)?null:Privilege_citizenRecord.getRecord(bean);
	}
	
	/*
	 Privilege_citizenDAO
	 */
	public	void	insertPrivilege_citizen (UserInfo creator, Privilege_citizenBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_citizenDAO(creator);
		dao.insert(bean);
	}
	
	/*
	 Privilege_nameDAO
	 */
	public	void	insertPrivilege_name (UserInfo creator, Privilege_nameBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_nameDAO(creator);
		dao.insert(bean);
	}
	
	/*
	 Privilege_customertransDAO
	 */
	public	void	insertPrivilege_customertrans (UserInfo creator, Privilege_customertransBean bean) throws Exception
	{
		DAOInterface	dao=new Privilege_customertransDAO(creator);
		dao.insert(bean);
	}
	/*
	 Privilege_subsaleDAO
	 */
	public	Record	getPrivilege_subsaleRecordBySalesID (UserInfo creator, String salesID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on salesID; returns null when nothing matches.
		key.addKey("salesID", salesID);
		DAOInterface	dao=new Privilege_subsaleDAO(creator);
		Privilege_subsaleBean	bean=(Privilege_subsaleBean)dao.equal(key);
		return	(bean==null)?null:Privilege_subsaleRecord.getRecord(bean);
	}
	
	
	/*
	 ScoringDAO
	 */
	public	Record	getScoringRecordByData (UserInfo creator, String type, String data) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// type and data together form the key; both are needed for a match.
		key.addKey("type", type);
		key.addKey("data", data);
		DAOInterface	dao=new ScoringDAO(creator);
		ScoringBean	bean=(ScoringBean)dao.equal(key);
		return	(bean==null)?null:ScoringRecord.getRecord(bean);
	}
	/*
	 PolicyscoringYYYYMMDAO
	 */
	public	Record	getPolicyscoringYYYYMMRecordByPolicyNo (UserInfo creator, String yyyymm,String policyNo) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyymm selects the DAO and policyNo is the only key field, so the same policyNo under
		// another yyyymm is not seen.
		key.addKey("policyNo", policyNo);
		DAOInterface	dao=new PolicyscoringYYYYMMDAO(creator,yyyymm);
		PolicyscoringYYYYMMBean	bean=(PolicyscoringYYYYMMBean)dao.equal(key);
		return	(bean==null)?null:PolicyscoringYYYYMMRecord.getRecord(bean);
	}
	public	void	updatePolicyscoringYYYYMM (UserInfo creator, String yyyymm, PolicyscoringYYYYMMBean oldBean, PolicyscoringYYYYMMBean newBean) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// yyyymm must be the one the record was read with, since it picks the DAO and is not part
		// of the key.
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface	dao=new PolicyscoringYYYYMMDAO(creator,yyyymm);
		dao.update(oldBean,newBean,key);
	}

	/*
	 Privilege_salesDAO
	 */
	public	Record	getPrivilege_salesRecordBySalesID (UserInfo creator, String salesID) throws Exception
	{
		PrimaryKey	key=new PrimaryKey();
		// Exact match on salesID; returns null when nothing matches.
		key.addKey("salesID", salesID);
		DAOInterface	dao=new Privilege_salesDAO(creator);
		Privilege_salesBean	bean=(Privilege_salesBean)dao.equal(key);
		return	(bean==null)?null:Privilege_salesRecord.getRecord(bean);
	}
	/*
	 Privilege_salesDAO
	 */
	public	void	updatePrivilege_sales (UserInfo creator, Privilege_salesBean oldBean, Privilege_salesBean newBean) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		// Located by oldBean's salesID, so a salesID changed in newBean does not redirect the
		// update.
		key.addKey("salesID", oldBean.getSalesID());
		DAOInterface dao = new Privilege_salesDAO(creator);
		dao.update(oldBean, newBean, key);
	}

/*
 * Data-access methods for underwriting records, covering insert, update, delete
 * and lookup operations across the various underwriting tables.
 */

	public void deletePendingapp(UserInfo userInfo, String tempPolicyNo, String processNo, String referenceKey) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// All three values form the key for this delete; none of them is optional here.
		primaryKey.addKey( "tempPolicyNo", tempPolicyNo);
		primaryKey.addKey( "processNo", processNo);
		primaryKey.addKey( "referenceKey", referenceKey);
		// A new DAO is built on every call and the class keeps no fields, so nothing is shared
		// between calls or callers.
		DAOInterface dAO = new PendingappDAO(userInfo);
		dAO.delete( primaryKey);
	}
	public void insertPendingapp(UserInfo userInfo, PendingappBean PendingappBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new PendingappDAO( userInfo);
	 	//Insert the bean representation of the row
	 	dAO.insert( PendingappBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: sales_id
	* </pre>
	* @return  void
	*/
	public void insertPrivilege_sales(UserInfo userInfo, Privilege_salesBean Privilege_salesBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new Privilege_salesDAO( userInfo);
	 	//Insert the bean representation of the row
	 	dAO.insert( Privilege_salesBean);
	}
		public void deletePrivilege_sales(UserInfo userInfo, String salesID) throws Exception
		{
			PrimaryKey primaryKey = new PrimaryKey();
			// salesID alone forms the key, matching the sales_id primary key named on
			// insertPrivilege_sales.
			primaryKey.addKey( "salesID", salesID);
			DAOInterface dAO = new Privilege_salesDAO(userInfo);
			dAO.delete( primaryKey);
		}
	/**
	* <pre>
	* Function Description:    Primary key: policy_no
	* </pre>
	*/
	public void updateJobconditionYYYYMM(UserInfo userInfo, String YYYYMM, JobconditionYYYYMMBean oldJobconditionYYYYMMBean, JobconditionYYYYMMBean newJobconditionYYYYMMBean) throws Exception
	{
		//Prepare a PrimaryKey object to supply PrimaryKey constraints.
		//In this case, the method only allows updates for the primary key
		PrimaryKey primaryKey = new PrimaryKey();
		// Only policyNo comes from the old bean. The period is handed to the DAO constructor
		// instead, so YYYYMM must name the period the old row belongs to, or the key is applied to
		// another period's rows.
		primaryKey.addKey( "policyNo", oldJobconditionYYYYMMBean.getPolicyNo());
		//Get a DAO for an OracleTable
		DAOInterface dAO = new JobconditionYYYYMMDAO(userInfo, YYYYMM);
		// update receives both beans together with a key built from the old bean alone.
		dAO.update( oldJobconditionYYYYMMBean, newJobconditionYYYYMMBean, primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: id_no
	*                          Primary key: seq
	* </pre>
	* returns    the JobconditionseqRecord if found otherwise null
	*/
	public Record getJobconditionseqRecordBySeq(UserInfo userInfo, String idNo, String seq) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "idNo", idNo);
		primaryKey.addKey( "seq", seq);
		DAOInterface dAO = new JobconditionseqDAO(userInfo);
		// The cast throws ClassCastException if equal returns some other bean type. A null result
		// passes the cast and becomes the null return below.
		JobconditionseqBean jobconditionseqBean = (JobconditionseqBean)dAO.equal( primaryKey);
		return jobconditionseqBean == null ? null : JobconditionseqRecord.getRecord( jobconditionseqBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYYYMM
	*                          Primary key: employee_id
	* </pre>
	* returns    the JobdistributionRecord if found otherwise null
	*/
	public Record getJobdistributionRecordByEmployeeID(UserInfo userInfo, String YYYYMM, String employeeID) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Here the period is a key field called "yyyymm", and JobdistributionDAO is built without
		// it. This is unlike JobconditionYYYYMMDAO, which takes YYYYMM in its constructor.
		primaryKey.addKey( "yyyymm", YYYYMM);
		primaryKey.addKey( "employeeID", employeeID);
		DAOInterface dAO = new JobdistributionDAO(userInfo);
		JobdistributionBean jobdistributionBean = (JobdistributionBean)dAO.equal( primaryKey);
		return jobdistributionBean == null ? null : JobdistributionRecord.getRecord( jobdistributionBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYYYMM
	*                          Primary key: employee_id
	* </pre>
	* returns    void
	*/
	public void updateJobdistribution(UserInfo userInfo, JobdistributionBean oldJobdistributionBean, JobdistributionBean newJobdistributionBean) throws Exception
	{
		//Prepare a PrimaryKey object to supply PrimaryKey constraints.
		//In this case, the method only allows updates for the primary key
		PrimaryKey primaryKey = new PrimaryKey();
		// Key names follow the bean property names: getYyyymm() feeds "yyyymm" and getEmployeeID()
		// feeds "employeeID", the same spelling getJobdistributionRecordByEmployeeID uses for its
		// lookup.
		primaryKey.addKey( "yyyymm", oldJobdistributionBean.getYyyymm());
		primaryKey.addKey( "employeeID", oldJobdistributionBean.getEmployeeID());
		//Get a DAO for an OracleTable
		DAOInterface dAO = new JobdistributionDAO(userInfo);
		// Both key parts come from the old bean, so the new bean's yyyymm and employeeID are not
		// used to find the row.
		dAO.update( oldJobdistributionBean, newJobdistributionBean, primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	* </pre>
	* returns    the TmppreunderwrtRecord if found otherwise null
	*/
	public Record getTmppreunderwrtRecordByApplicationNo(UserInfo userInfo, String applicationNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		// Key number 1 is set here and in deleteTmppreunderwrt, so this lookup and that delete
		// address the applicationNo key the same way; both calls must change together.
		primaryKey.setKeyNumber(1);
		DAOInterface dAO = new TmppreunderwrtDAO(userInfo);
		TmppreunderwrtBean tmppreunderwrtBean = (TmppreunderwrtBean)dAO.equal( primaryKey);
		return tmppreunderwrtBean == null ? null : TmppreunderwrtRecord.getRecord( tmppreunderwrtBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: jobNo
	*                          Primary key: policyNo
	* </pre>
	* returns    the TmppostunderwrtRecord if found otherwise null
	*/
	public Record getTmppostunderwrtRecordByPolicyNo(UserInfo userInfo, String jobNo, String policyNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "jobNo", jobNo);
		primaryKey.addKey( "policyNo", policyNo);
		DAOInterface dAO = new TmppostunderwrtDAO(userInfo);
		TmppostunderwrtBean tmppostunderwrtBean = (TmppostunderwrtBean)dAO.equal( primaryKey);
		return tmppostunderwrtBean == null ? null : TmppostunderwrtRecord.getRecord( tmppostunderwrtBean);
	}
	public void deleteTmppostunderwrt(UserInfo userInfo, String jobNo, String policyNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Same jobNo and policyNo key as getTmppostunderwrtRecordByPolicyNo, so a record found
		// there is the one removed here.
		primaryKey.addKey( "jobNo", jobNo);
		primaryKey.addKey( "policyNo", policyNo);
		DAOInterface dAO = new TmppostunderwrtDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	* </pre>
	* returns    void
	*/
	public void insertTmppreunderwrt(UserInfo userInfo, TmppreunderwrtBean tmppreunderwrtBean) throws Exception
	{
	 	DAOInterface dAO = new TmppreunderwrtDAO( userInfo);
	 	dAO.insert( tmppreunderwrtBean);
	}
	/**
	 * update (TmppreunderwrtBean)
	 * @param userInfo
	 * @param oldTmppreunderwrtBean
	 * @param newTmppreunderwrtBean
	 * @throws Exception
	 */
		public void updateTmppreunderwrt(UserInfo userInfo, TmppreunderwrtBean oldTmppreunderwrtBean, TmppreunderwrtBean newTmppreunderwrtBean ) throws Exception
		{
			PrimaryKey primaryKey = new PrimaryKey();
			// The row is addressed by the old bean's applicationNo, so the new bean cannot
			// redirect the update to another application. No key number is set on this key.
			primaryKey.addKey( "applicationNo", oldTmppreunderwrtBean.getApplicationNo());
			DAOInterface dAO = new TmppreunderwrtDAO(userInfo);
			dAO.update( oldTmppreunderwrtBean, newTmppreunderwrtBean, primaryKey);
		}
		public void deleteTmppreunderwrt(UserInfo userInfo, String applicationNo) throws Exception
		{
			PrimaryKey primaryKey = new PrimaryKey();
			primaryKey.addKey( "applicationNo", applicationNo);
			// Matches getTmppreunderwrtRecordByApplicationNo, which sets key number 1 on the same
			// single-field key.
			primaryKey.setKeyNumber(1);
			DAOInterface dAO = new TmppreunderwrtDAO(userInfo);
			dAO.delete( primaryKey);
		}
	/**
	* <pre>
	* Function Description:     Primary key : APPLICATION_NO
	*                           Primary key : TYPE
	*                           Primary key : SEQUENCE
	* </pre>
	* @return  HdpdYYMMBean
	*/
	public HdpdYYMMBean getHdpdYYMMBySequence(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence) throws Exception
	{
		// yymm goes to the DAO, not into the key. The same applicationNo, type and sequence under
		// another yymm therefore address a different period.
		PrimaryKey k = new PrimaryKey();
		k.addKey( "applicationNo", applicationNo );
		k.addKey( "type", type );
		k.addKey( "sequence", sequence );		
		// The bean is returned as equal gives it, with no conversion to a Record. A null from
		// equal passes through the cast unchanged.
		return (HdpdYYMMBean) new HdpdYYMMDAO( userInfo, yymm ).equal( k );				
	}	
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* @return  void
	*/
	public void insertHdpdYYMM(UserInfo userInfo, String yymm, HdpdYYMMBean hdpdYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HdpdYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( hdpdYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* 	void
	*/
	public void deleteHdpdYYMM(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Three-part key under the given yymm; getHdpdYYMMBySequence looks rows up with the same
		// three fields.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "type", type);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new HdpdYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key : APPLICATION_NO 
	*                              			   Primary key : SEQUENCE
	* </pre>
	* @return  NameYYMMBean
	*/
	public NameYYMMBean getNameYYMMBySequence(UserInfo userInfo, String yymm, String applicationNo, String sequence ) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey( "applicationNo", applicationNo );
		k.addKey( "sequence", sequence );		
		// Two-field key with yymm passed to the DAO; deleteNameYYMM builds the same key for
		// removal.
		return (NameYYMMBean) new NameYYMMDAO( userInfo, yymm ).equal( k );				
	}	
	public void insertNameYYMM(UserInfo userInfo, String yymm, NameYYMMBean nameYYMMBean) throws Exception
	{
		// yymm only picks the DAO's period; the bean carries the row's key values.
		DAOInterface dAO = new NameYYMMDAO( userInfo, yymm );
		dAO.insert( nameYYMMBean );
	}
	public void deleteNameYYMM(UserInfo userInfo, String yymm, String applicationNo, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "sequence", sequence);
		// Uses the same applicationNo and sequence key as getNameYYMMBySequence, under the DAO for
		// the given yymm.
		DAOInterface dAO = new NameYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* 	void
	*/
	public void deleteOrganizeYYMM(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Same three key fields as deleteHdpdYYMM, but applied through OrganizeYYMMDAO for the
		// given yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "type", type);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new OrganizeYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: SEQUENCE
	*                          Primary key: TYPE
	* </pre>
	* @return  void
	*/
	public void insertOrganizeYYMM(UserInfo userInfo, String yymm, OrganizeYYMMBean organizeYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new OrganizeYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( organizeYYMMBean );
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: rider_sequence
	* </pre>
	* void
	*/
	public void deleteImpYYMM(UserInfo userInfo, String yymm, String applicationNo, String riderSequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Same applicationNo and riderSequence key that getImpYYMMRecord uses for its lookup.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderSequence", riderSequence);
		DAOInterface dAO = new ImpYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: rider_sequence
	* </pre>
	* returns    the ImpYYMMRecord if found otherwise null
	*/
	public Record getImpYYMMRecord(UserInfo userInfo, String yymm, String applicationNo, String riderSequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderSequence", riderSequence);
		// The DAO is built inline for the single lookup; yymm selects the period, and the key
		// holds applicationNo and riderSequence.
		ImpYYMMBean impYYMMBean = (ImpYYMMBean)(new ImpYYMMDAO( userInfo, yymm ).equal( primaryKey));
		return impYYMMBean != null ? ImpYYMMRecord.getRecord( impYYMMBean) : null;
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: SEQUENCE
	* </pre>
	* 	void
	*/
	public void deleteFamilypolicyYYM(UserInfo userInfo, String yymm, String applicationNo, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "sequence", sequence);
		// As with the other YYMM tables, yymm is given to the DAO. The key holds only
		// applicationNo and sequence.
		DAOInterface dAO = new FamilypolicyYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @return  void
	*/
	public void insertImpairment(UserInfo userInfo, ImpairmentBean impairmentBean) throws Exception
	{
	 	// No key is built for an insert; the bean alone supplies the row, and any failure from the
	 	// DAO leaves through the declared Exception.
	 	DAOInterface dAO = new ImpairmentDAO( userInfo );
	 	dAO.insert( impairmentBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: rider_type
	* </pre>
	* @param   yymm 
	* @param   applicationNo 
	* @param   riderType 
	* @return  HridYYMMBean
	*/
	public HridYYMMBean getHridYYMMByRiderType(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Lookup and deleteHridYYMM share this applicationNo and riderType key under the same
		// yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderType", riderType);
		DAOInterface dAO = new HridYYMMDAO(userInfo, yymm);
		HridYYMMBean hridYYMMBean = (HridYYMMBean)dAO.equal( primaryKey);
		return hridYYMMBean;
	}	
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: rider_type
	* </pre>
	* @return  void
	*/
	public void insertHridYYMM(UserInfo userInfo, String yymm, HridYYMMBean hridYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HridYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( hridYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: rider_type
	* </pre>
	* @return  void
	*/
	public void deleteHridYYMM(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Mirrors the key in getHridYYMMByRiderType.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderType", riderType);
		DAOInterface dAO = new HridYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: temp_policy_no
	*                          Primary key: status
	* </pre>
	* @param   userInfo
	* @param   tempPolicyNo
	* @param   status
	* @return  the AppchequeRecord if found otherwise null
	*/
	public Record getAppchequeRecordByStatus(UserInfo userInfo, String tempPolicyNo, String status) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "tempPolicyNo", tempPolicyNo);
		primaryKey.addKey( "status", status);
		// Key number 1 is set on top of tempPolicyNo and status. deleteAppcheque builds the
		// identical key, so a change to the number here must be made there as well.
		primaryKey.setKeyNumber(1);
		DAOInterface dAO = new AppchequeDAO(userInfo);
		AppchequeBean appchequeBean = (AppchequeBean)dAO.equal( primaryKey);
		return appchequeBean == null ? null : AppchequeRecord.getRecord( appchequeBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: temp_policy_no
	*                          Primary key: status
	* </pre>
	* @return  void
	*/
	public void insertAppcheque(UserInfo userInfo, AppchequeBean appchequeBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new AppchequeDAO( userInfo );
	 	//Insert the bean representation of the row
	 	dAO.insert( appchequeBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: temp_policy_no
	*                          Primary key: status
	* </pre>
	* @return  void
	*/
	public void deleteAppcheque(UserInfo userInfo, String tempPolicyNo, String status) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "tempPolicyNo", tempPolicyNo);
		primaryKey.addKey( "status", status);
		// Same two fields and key number as getAppchequeRecordByStatus, so the delete and the
		// lookup address a row the same way.
		primaryKey.setKeyNumber(1);
		DAOInterface dAO = new AppchequeDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* @return  void
	*/
	public void insertRefuse(UserInfo userInfo, RefuseBean refuseBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new RefuseDAO( userInfo );
	 	//Insert the bean representation of the row
	 	dAO.insert( refuseBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: TEMP_POLICY_NO
	* </pre>
	* @param   userInfo
	* @param   tempPolicyNo
	* @return  Cancel804Bean
	*/
	public Cancel804Bean getCancel804ByTempPolicyNo(UserInfo userInfo, String tempPolicyNo ) throws Exception
	{
		// The DAO is created before the key here; the order makes no difference, since neither
		// step depends on the other.
		DAOInterface dAO = new Cancel804DAO( userInfo );
		PrimaryKey k = new PrimaryKey();
		k.addKey( "tempPolicyNo", tempPolicyNo );
		return (Cancel804Bean)dAO.equal( k );
	}
	/**
	* <pre>
	* Function Description:    May not change the primary keys
	*                          Primary key: TEMP_POLICY_NO
	* </pre>
	* @return  void
	*/
	public void updateCancel804(UserInfo userInfo, Cancel804Bean oldCancel804Bean, Cancel804Bean newCancel804Bean ) throws Exception
	{
		DAOInterface dAO = new Cancel804DAO( userInfo );
		PrimaryKey k = new PrimaryKey();
		// The key is taken from the old bean only, so a different tempPolicyNo in the new bean
		// does not change which row is addressed. This matches the rule above that the primary key
		// may not change.
		k.addKey( "tempPolicyNo", oldCancel804Bean.getTempPolicyNo() );
		dAO.update( oldCancel804Bean, newCancel804Bean, k);	
	}
	/**
	* <pre>
	* Function Description:    Primary key: TEMP_POLICY_NO
	* </pre>
	* Write a Cancel804Bean to the storage medium
	*/
	public void insertCancel804(UserInfo userInfo, Cancel804Bean cancel804Bean) throws Exception
	{
		DAOInterface dAO = new Cancel804DAO( userInfo );
		dAO.insert( cancel804Bean);			
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: rider_sequence
	* </pre>
	* @return  void
	*/
	public void insertImpYYMM(UserInfo userInfo, String yymm, ImpYYMMBean impYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new ImpYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( impYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: QUESTION_NO
	* </pre>
	* @return  void
	*/
	public void insertHealthansYYMM(UserInfo userInfo, String yymm, HealthansYYMMBean healthansYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HealthansYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( healthansYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: HEALTHCODE
	*                          Primary key: SEQUENCE
	* </pre>
	* @return  void
	*/
	public void insertHealth(UserInfo userInfo, HealthBean healthBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HealthDAO( userInfo );
	 	//Insert the bean representation of the row
	 	dAO.insert( healthBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: QUESTION_NO
	* </pre>
	* @return  void
	*/
	public void deleteHealthansYYMM(UserInfo userInfo, String yymm, String applicationNo, String questionNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// The key is applicationNo and questionNo, with the period supplied through yymm to the
		// DAO.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "questionNo", questionNo);
		DAOInterface dAO = new HealthansYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: HEALTHCODE
	*                          Primary key: SEQUENCE
	* </pre>
	* @return  void
	*/
	public void deleteHealth(UserInfo userInfo, String healthcode, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// HealthDAO takes no period; healthcode and sequence alone address the row.
		primaryKey.addKey( "healthcode", healthcode);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new HealthDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: yymm
	*                          Primary key: healthcode
	* </pre>
	* @return  void
	*/
	public void deleteDiseaseapp(UserInfo userInfo, String applicationNo, String yymm, String healthcode) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// yymm is an ordinary key field for DiseaseappDAO, not a constructor argument as it is for
		// the YYMM tables.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "yymm", yymm);
		primaryKey.addKey( "healthcode", healthcode);
		DAOInterface dAO = new DiseaseappDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @return  MotherYYMMRecord
	*/
	public Record getMotherYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo ) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey( "applicationNo", applicationNo );
		DAOInterface dAO = new MotherYYMMDAO( userInfo, yymm);
		MotherYYMMBean motherYYMMBean = (MotherYYMMBean)dAO.equal( key);
		// Only a found bean is turned into a MotherYYMMRecord; a missing row returns null rather
		// than an empty Record.
		return motherYYMMBean == null ? null : MotherYYMMRecord.getRecord( motherYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @param   userInfo
	* @param   yymm
	* @param   applicationNo
	* @return  the MotherYYMMBean if found otherwise null
	*/
	public MotherYYMMBean getMotherYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception
	{
		// This is the same single-field lookup as getMotherYYMMRecordByApplicationNo, but it hands
		// back the bean itself instead of a Record.
		PrimaryKey key = new PrimaryKey();
		key.addKey( "applicationNo", applicationNo );
		DAOInterface dAO = new MotherYYMMDAO( userInfo, yymm);
		MotherYYMMBean motherYYMMBean = (MotherYYMMBean)dAO.equal( key);
		return motherYYMMBean;
	}	
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @return  void
	*/
	public void deleteMotherYYMM(UserInfo userInfo, String yymm, String applicationNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Single-field key under yymm, the same one both MotherYYMM lookups use.
		primaryKey.addKey( "applicationNo", applicationNo);
		DAOInterface dAO = new MotherYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYMM:applicationNo
	* </pre>
	* @return  void
	*/
	public void insertMotherYYMM(UserInfo userInfo, String yymm, MotherYYMMBean motherYYMMBean) throws Exception
	{
	 	DAOInterface dAO = new MotherYYMMDAO( userInfo, yymm );
	 	dAO.insert( motherYYMMBean );
	}
	/**
	* <pre>
	* Function Description:    Looks up by id_no
	* </pre>
	* @return  HivpositiveBean
	*/
	public HivpositiveBean getHivpositiveByIdNo(UserInfo userInfo, String idNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Only idNo is used for this lookup. deleteHivpositive and updateHivpositive address rows
		// by yymm and applicationNo instead, so a bean found here is changed or removed through
		// those two fields, not through idNo.
		primaryKey.addKey( "idNo", idNo);
		DAOInterface dAO = new HivpositiveDAO(userInfo);
		HivpositiveBean hivpositiveBean = (HivpositiveBean)dAO.equal( primaryKey);
		return hivpositiveBean;
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYMM
	*                          not primary key: application_no
	* </pre>
	* @return  void
	*/
	public void deleteHivpositive(UserInfo userInfo, String yymm, String applicationNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// yymm is a key field in this table, unlike the YYMM tables where the period is passed to
		// the DAO constructor and never enters the key.
		primaryKey.addKey( "yymm", yymm);
		primaryKey.addKey( "applicationNo", applicationNo);
		DAOInterface dAO = new HivpositiveDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Key: YYMM, application_no
	* </pre>
	* @param   userInfo
	* @param   oldHivpositiveBean
	* @param   newHivpositiveBean
	* @return  void
	*/
	public void updateHivpositive(UserInfo userInfo, HivpositiveBean oldHivpositiveBean, HivpositiveBean newHivpositiveBean) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// The row is found by the old bean's yymm and applicationNo, so the old bean must carry
		// the stored values of both fields. Nothing from the new bean goes into the key.
		primaryKey.addKey( "yymm", oldHivpositiveBean.getYymm());
		primaryKey.addKey( "applicationNo", oldHivpositiveBean.getApplicationNo());
		DAOInterface dAO = new HivpositiveDAO(userInfo);
		dAO.update( oldHivpositiveBean, newHivpositiveBean, primaryKey);		
	}
	/**
	* @param   userInfo
	* @param   hivpositiveBean
	* @return  void
	*/
	public void insertHivpositive(UserInfo userInfo, HivpositiveBean hivpositiveBean) throws Exception
	{
		DAOInterface dAO = new HivpositiveDAO( userInfo);
		dAO.insert( hivpositiveBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* 												   Primary key: RELATION
	* </pre>
	* 	void
	*/
	public void deleteHivYYMM(UserInfo userInfo, String yymm, String applicationNo, String relation) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// The key is applicationNo and relation, with the period supplied through yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "relation", relation);
		DAOInterface dAO = new HivYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: RELATION
	* </pre>
	* @return  void
	*/
	public void insertHivYYMM(UserInfo userInfo, String yymm, HivYYMMBean hivYYMMBean) throws Exception
	{
		DAOInterface dAO = new HivYYMMDAO( userInfo, yymm);
		dAO.insert( hivYYMMBean );
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: INFO_TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* void
	*/
	public void deleteHisYYMM(UserInfo userInfo, String yymm, String applicationNo, String infoType, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Three-part key of applicationNo, infoType and sequence under the given yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "infoType", infoType);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new HisYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: INFO_TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* void
	*/
	public void insertHisYYMM(UserInfo userInfo, String yymm, HisYYMMBean hisYYMMBean) throws Exception
	{
		DAOInterface dAO = new HisYYMMDAO( userInfo, yymm);
		dAO.insert( hisYYMMBean );
	}
	public void insertClinic_insuredname(UserInfo userInfo, Clinic_insurednameBean clinic_insurednameBean) throws Exception
	{
		// The bean supplies the whole row; no key or period is passed separately for this table.
		DAOInterface dAO = new Clinic_insurednameDAO( userInfo );
		dAO.insert( clinic_insurednameBean);
	}
	public void insertClinic_insured(UserInfo userInfo, Clinic_insuredBean clinic_insuredBean) throws Exception
	{
		DAOInterface dAO = new Clinic_insuredDAO( userInfo );
		dAO.insert( clinic_insuredBean);
	}
	public void insertClinic_insuredaddress(UserInfo userInfo, Clinic_insuredaddressBean clinic_insuredaddressBean) throws Exception
	{
		DAOInterface dAO = new Clinic_insuredaddressDAO( userInfo );
		dAO.insert( clinic_insuredaddressBean);
	}
	public void insertClinic_labfile(UserInfo userInfo, Clinic_labfileBean clinic_labfileBean) throws Exception
	{
		// Same pattern as the other clinic inserts, and any DAO failure propagates to the caller
		// unchanged.
		DAOInterface dAO = new Clinic_labfileDAO( userInfo );
		dAO.insert( clinic_labfileBean);
	}


// Data-access methods that insert, update, delete and look up underwriting records
// through the DAO layer.

	/**
	 * The class has no fields. Every method builds a fresh DAO from the given user, so no state
	 * carries from one call to the next.
	 */
	public void insertClinic_clinicreference(UserInfo user, Clinic_clinicreferenceBean bean) throws Exception {
		DAOInterface dao = new Clinic_clinicreferenceDAO(user);
		dao.insert(bean);
	}

	public void insertClinic_clinicqueue(UserInfo user, Clinic_clinicqueueBean bean) throws Exception {
		DAOInterface dao = new Clinic_clinicqueueDAO(user);
		dao.insert(bean);
	}

	public void insertClinic_detaillab(UserInfo user, Clinic_detaillabBean bean) throws Exception {
		DAOInterface dao = new Clinic_detaillabDAO(user);
		dao.insert(bean);
	}


	/**
	 * All four key parts are needed to name the row. yymm is passed to the DAO rather than added
	 * to the key.
	 */
	public void deleteConfuseidYYMM(UserInfo user, String yymm, String applicationNo, String referenceNo, String hPerson, String person) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("referenceNo", referenceNo);
		key.addKey("hPerson", hPerson);
		key.addKey("person", person);

		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		dao.delete(key);
	}

	public void insertConfuseidYYMM(UserInfo user, String yymm, ConfuseIdYYMMBean bean) throws Exception {
		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	/**
	 * The two ConfuseID inserts take beans whose class names differ only in letter case. Both go
	 * through ConfuseIDYYMMDAO with the given yymm.
	 */
	public void insertConfuseiDYYMM(UserInfo user, String yymm, ConfuseIDYYMMBean bean) throws Exception {
		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	/**
	 * Returns null when no row matches, so callers must check for null. The bean is converted to a
	 * Record only when present. yymm goes to the DAO constructor, not into the key.
	 */
	public Record getRegion_approveYYMMRecordByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);

		DAOInterface dao = new Region_approveYYMMDAO(user, yymm);
		Region_approveYYMMBean bean = (Region_approveYYMMBean) dao.equal(key);
		return (bean == null) ? null : Region_approveYYMMRecord.getRecord(bean);
	}

	public void deleteRegion_approveYYMM(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);

		DAOInterface dao = new Region_approveYYMMDAO(user, yymm);
		dao.delete(key);
	}

	public void insertRegion_approveYYMM(UserInfo user, String yymm, Region_approveYYMMBean bean) throws Exception {

		DAOInterface dao = new Region_approveYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	/**
	 * regionCode, yyyy and bookNo together name one book. Returns null when it is absent.
	 */
	public Record getRegion_forwardbookRecordByBookNo(UserInfo user, String regionCode, String yyyy, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);

		DAOInterface dao = new Region_forwardbookDAO(user);
		Region_forwardbookBean bean = (Region_forwardbookBean) dao.equal(key);
		return (bean == null) ? null : Region_forwardbookRecord.getRecord(bean);
	}

	public void insertregion_forwardbook(UserInfo user, Region_forwardbookBean bean) throws Exception {
		DAOInterface dao = new Region_forwardbookDAO(user);
		dao.insert(bean);
	}

	/**
	 * Returns the bean itself, or null when nothing matches. Callers that need a Record can use
	 * getRegion_forwardappRecordByTempPolicyNo with the same four values.
	 */
	public Region_forwardappBean getRegion_forwardappByTempPolicyNo(UserInfo user, String regionCode, String yyyy, String bookNo, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		key.addKey("tempPolicyNo", tempPolicyNo);
		Region_forwardappDAO dao = new Region_forwardappDAO(user);
		Region_forwardappBean bean = (Region_forwardappBean) dao.equal(key);
		return bean;
	}

	/**
	 * Same four-part key as getRegion_forwardappByTempPolicyNo, but the bean is wrapped as a
	 * Record, or null is returned when absent.
	 */
	public Record getRegion_forwardappRecordByTempPolicyNo(UserInfo user, String regionCode, String yyyy, String bookNo, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new Region_forwardappDAO(user);
		Region_forwardappBean bean = (Region_forwardappBean) dao.equal(key);
		return (bean == null) ? null : Region_forwardappRecord.getRecord(bean);
	}

	/**
	 * This overload keys on branch and tempPolicyNo, not the four-part
	 * regionCode/yyyy/bookNo/tempPolicyNo key of the overload above. Like that one, it returns
	 * null when equal() finds nothing.
	 */
	public Record getRegion_forwardappRecordByTempPolicyNo(UserInfo user, String branch, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("branch", branch);
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new Region_forwardappDAO(user);
		Region_forwardappBean bean = (Region_forwardappBean) dao.equal(key);
		return (bean == null) ? null : Region_forwardappRecord.getRecord(bean);
	}

	public void updateRegion_forwardapp(UserInfo user, Region_forwardappBean oldBean, Region_forwardappBean newBean) throws Exception {
		// The key is built from oldBean, so the row is found by its stored values even when
		// newBean changes regionCode, yyyy, bookNo or tempPolicyNo. A null oldBean throws
		// NullPointerException here, before any DAO is created.
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", oldBean.getRegionCode());
		key.addKey("yyyy", oldBean.getYyyy());
		key.addKey("bookNo", oldBean.getBookNo());
		key.addKey("tempPolicyNo", oldBean.getTempPolicyNo());

		Region_forwardappDAO dao = new Region_forwardappDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertRegion_forwardapp(UserInfo user, Region_forwardappBean bean) throws Exception {
		Region_forwardappDAO dao = new Region_forwardappDAO(user);
		dao.insert(bean);
	}

	public void insertFamilypolicyYYMM(UserInfo user, String yymm, FamilypolicyYYMMBean bean) throws Exception {
		DAOInterface dao = new FamilypolicyYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	public Record getRenewpremiumRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new RenewpremiumDAO(user);
		RenewpremiumBean bean = (RenewpremiumBean) dao.equal(key);
		return (bean == null) ? null : RenewpremiumRecord.getRecord(bean);
	}

	/**
	 * Bean variant of getRenewpremiumRecordByTempPolicyNo. It returns null when no row has this
	 * tempPolicyNo.
	 */
	public RenewpremiumBean getRenewpremiumByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new RenewpremiumDAO(user);
		RenewpremiumBean bean = (RenewpremiumBean) dao.equal(key);
		return bean;
	}

	public void deleteRenewpremium(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new RenewpremiumDAO(user);
		dao.delete(key);
	}

	public void insertRenewpremium(UserInfo user, RenewpremiumBean bean) throws Exception {
		DAOInterface dao = new RenewpremiumDAO(user);
		dao.insert(bean);
	}

	public Record getBanktransferRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new BanktransferDAO(user);
		BanktransferBean bean = (BanktransferBean) dao.equal(key);
		return (bean == null) ? null : BanktransferRecord.getRecord(bean);
	}

	/**
	 * Bean variant of getBanktransferRecordByTempPolicyNo. It returns null when no row has this
	 * tempPolicyNo.
	 */
	public BanktransferBean getBanktransferByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new BanktransferDAO(user);
		BanktransferBean bean = (BanktransferBean) dao.equal(key);
		return bean;
	}

	public void deleteBanktransfer(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new BanktransferDAO(user);
		dao.delete(key);
	}

	public void insertBanktransfer(UserInfo user, BanktransferBean bean) throws Exception {
		DAOInterface dao = new BanktransferDAO(user);
		dao.insert(bean);
	}

	public Record getPrivilege_exerciseRecordByKeyReference(UserInfo user, String keyReference) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("keyReference", keyReference);

		DAOInterface dao = new Privilege_exerciseDAO(user);
		Privilege_exerciseBean bean = (Privilege_exerciseBean) dao.equal(key);
		return (bean == null) ? null : Privilege_exerciseRecord.getRecord(bean);
	}

	/**
	 * Only keyReference from oldBean forms the key, so the row is located by its old value even if
	 * newBean carries a different one. A null oldBean throws NullPointerException before the
	 * update.
	 */
	public void updatePrivilege_exercise(UserInfo user, Privilege_exerciseBean oldBean, Privilege_exerciseBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("keyReference", oldBean.getKeyReference());

		DAOInterface dao = new Privilege_exerciseDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertPrivilege_exercise(UserInfo user, Privilege_exerciseBean bean) throws Exception {
		DAOInterface dao = new Privilege_exerciseDAO(user);
		dao.insert(bean);
	}

	public void deletePrivilege_exercise(UserInfo user, String keyReference) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("keyReference", keyReference);

		DAOInterface dao = new Privilege_exerciseDAO(user);
		dao.delete(key);
	}

	public Record getDmrenewstoreRecordByStoreID(UserInfo user, String storeID) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("storeID", storeID);

		DAOInterface dao = new DmrenewstoreDAO(user);
		DmrenewstoreBean bean = (DmrenewstoreBean) dao.equal(key);
		return (bean == null) ? null : DmrenewstoreRecord.getRecord(bean);
	}

	/**
	 * The key is storeID taken from oldBean, so a storeID change in newBean is applied to the row
	 * found under the old value.
	 */
	public void updateDmrenewstore(UserInfo user, DmrenewstoreBean oldBean, DmrenewstoreBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("storeID", oldBean.getStoreID());

		DAOInterface dao = new DmrenewstoreDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertDmrenewstore(UserInfo user, DmrenewstoreBean bean) throws Exception {
		DAOInterface dao = new DmrenewstoreDAO(user);
		dao.insert(bean);
	}

	public void insertPrivilege_salestrans(UserInfo user, Privilege_salestransBean bean) throws Exception {
		DAOInterface dao = new Privilege_salestransDAO(user);
		dao.insert(bean);
	}

	/**
	 * yymm goes to the DAO and applicationNo is the only key part. Returns null when nothing
	 * matches.
	 */
	public Record getDmrnpaymentYYMMRecordByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);

		DAOInterface dao = new DmrnpaymentYYMMDAO(user, yymm);
		DmrnpaymentYYMMBean bean = (DmrnpaymentYYMMBean) dao.equal(key);
		return (bean == null) ? null : DmrnpaymentYYMMRecord.getRecord(bean);
	}

	/**
	 * Returns null when no row matches rpNo.
	 */
	public Record getDmrppaymentRecordByRpNo(UserInfo user, String rpNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("rpNo", rpNo);
		// Key number 2 makes equal() search on that alternate key. Without it the lookup would use
		// the DAO's default key, and rpNo would be matched against whatever fields that key holds.
		key.setKeyNumber(2);

		DAOInterface dao = new DmrppaymentDAO(user);
		DmrppaymentBean bean = (DmrppaymentBean) dao.equal(key);
		return (bean == null) ? null : DmrppaymentRecord.getRecord(bean);
	}

	/**
	 * policyNo, payDate and type together make the delete key. All three are passed as strings.
	 */
	public void deleteDmrpinterest(UserInfo user, String policyNo, String payDate, String type) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payDate", payDate);
		key.addKey("type", type);

		DAOInterface dao = new DmrpinterestDAO(user);
		dao.delete(key);
	}

	public Record getDmsalechannelRecordByChannelCode(UserInfo user, String channelCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);

		DAOInterface dao = new DmsalechannelDAO(user);
		DmsalechannelBean bean = (DmsalechannelBean) dao.equal(key);
		return (bean == null) ? null : DmsalechannelRecord.getRecord(bean);
	}

	/**
	 * Matches on firstName and lastName together. To list every row sharing one lastName, use
	 * selectDmlistnameYYYYByLastName instead.
	 */
	public Record getDmlistnameYYYYRecordLastName(UserInfo user, String yymm, String firstName, String lastName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("firstName", firstName);
		key.addKey("lastName", lastName);

		DAOInterface dao = new DmlistnameYYYYDAO(user, yymm);
		DmlistnameYYYYBean bean = (DmlistnameYYYYBean) dao.equal(key);
		return (bean == null) ? null : DmlistnameYYYYRecord.getRecord(bean);
	}

	/**
	 * Unlike the other methods here, this one takes no UserInfo. It returns the XTempList from the
	 * selector as it comes.
	 */
	public XTempList selectDmlistnameYYYYByLastName(String yymm, String lastName) throws Exception {
		SelectDmlistnameYYYYCunderwrite sel = new SelectDmlistnameYYYYCunderwrite();
		return sel.selectByLastName(yymm, lastName);
	}

	public void deleteDmlistnameYYYY(UserInfo user, String yymm, String firstName, String lastName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("firstName", firstName);
		key.addKey("lastName", lastName);

		DAOInterface dao = new DmlistnameYYYYDAO(user, yymm);
		dao.delete(key);
	}

	/**
	 * The key is referenceNo read from oldBean, so a null oldBean fails here before the DAO is
	 * created.
	 */
	public void updataDmmaster(UserInfo user, DmmasterBean oldBean, DmmasterBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());

		DAOInterface dao = new DmmasterDAO(user);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The key is tempPolicyNo read from oldBean, so the row is located by the value it held before
	 * the update.
	 */
	public void UpdatePensionbenefit(UserInfo user, PensionbenefitBean oldBean, PensionbenefitBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", oldBean.getTempPolicyNo());

		DAOInterface dao = new PensionbenefitDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public Record getPolicyprintseqRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PolicyprintseqDAO(user);
		PolicyprintseqBean bean = (PolicyprintseqBean) dao.equal(key);
		return (bean == null) ? null : PolicyprintseqRecord.getRecord(bean);
	}

	public Record getPolicyprintqRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PolicyprintqDAO(user);
		PolicyprintqBean bean = (PolicyprintqBean) dao.equal(key);
		return (bean == null) ? null : PolicyprintqRecord.getRecord(bean);
	}

	public void deletePolicyprintq(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PolicyprintqDAO(user);
		dao.delete(key);
	}

	public void insertPolicyprintq(UserInfo user, PolicyprintqBean bean) throws Exception {
		DAOInterface dao = new PolicyprintqDAO(user);
		dao.insert(bean);
	}

	public void insertPrivilege_mainsale(UserInfo user, Privilege_mainsaleBean bean) throws Exception {
		DAOInterface dao = new Privilege_mainsaleDAO(user);
		dao.insert(bean);
	}

	/**
	 * salesID and projectNo together make the delete key.
	 */
	public void deletePrivilege_mainsale(UserInfo user, String salesID, String projectNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("salesID", salesID);
		key.addKey("projectNo", projectNo);

		DAOInterface dao = new Privilege_mainsaleDAO(user);
		dao.delete(key);
	}

	/**
	 * The four values together form the key, so a partial set finds nothing. Returns null when no
	 * row matches.
	 */
	public Record getLastpersonRecordByLevel(UserInfo user, String jobNo, String whichUnderwrt, String position, String level) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("jobNo", jobNo);
		key.addKey("whichUnderwrt", whichUnderwrt);
		key.addKey("position", position);
		key.addKey("level", level);

		DAOInterface dao = new LastpersonDAO(user);
		LastpersonBean bean = (LastpersonBean) dao.equal(key);
		return (bean == null) ? null : LastpersonRecord.getRecord(bean);
	}

	/**
	 * All four key parts come from oldBean, so newBean may change jobNo, whichUnderwrt, position
	 * or level while the old row is still found.
	 */
	public void updateLastperson(UserInfo user, LastpersonBean oldBean, LastpersonBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("jobNo", oldBean.getJobNo());
		key.addKey("whichUnderwrt", oldBean.getWhichUnderwrt());
		key.addKey("position", oldBean.getPosition());
		key.addKey("level", oldBean.getLevel());

		DAOInterface dao = new LastpersonDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertLastperson(UserInfo user, LastpersonBean bean) throws Exception {
		DAOInterface dao = new LastpersonDAO(user);
		dao.insert(bean);
	}


/*
 * Holds no fields and builds a fresh DAO on every call, so one instance can serve any number of
 * callers; each operation runs under the UserInfo passed in.
 */

	/**
	 * Looks up one row by the pair employeeNo and processNo. A null bean from equal is returned as
	 * a null Record, so callers must test for null rather than expect an exception.
	 */
	public Record getPermissionRecordByProcessNo(UserInfo userInfo,String employeeNo,String processNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeNo", employeeNo);
		k.addKey("processNo", processNo);
		DAOInterface dao= new PermissionDAO(userInfo);
		PermissionBean bean = (PermissionBean)dao.equal(k);
		return (bean==null)?null:PermissionRecord.getRecord(bean);		
	}


	/**
	 * yyyy goes to the DAO constructor, not into the key, so the same employeeNo and startDate can
	 * resolve to a different row for each year passed.
	 */
	public Record getLeaveYYYYRecordByStartDate(UserInfo userInfo,String yyyy,String employeeNo,String startDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeNo", employeeNo);
		k.addKey("startDate", startDate);
		DAOInterface dao= new LeaveYYYYDAO(userInfo,yyyy);
		LeaveYYYYBean bean = (LeaveYYYYBean)dao.equal(k);
		return (bean==null)?null:LeaveYYYYRecord.getRecord(bean);	
		
	}
	
	public Record getNewcasejobRecordByMonth(UserInfo userInfo,String month) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", month);
		DAOInterface dao= new NewcasejobDAO(userInfo);
		NewcasejobBean bean = (NewcasejobBean)dao.equal(k);
		return (bean==null)?null:NewcasejobRecord.getRecord(bean);	
		
	}

	/**
	 * The key comes from oldBean, not newBean, so the row is located by its current month even if
	 * newBean carries a different month. Both beans are handed to the DAO as they are.
	 */
	public void updateNewcasejob(UserInfo userInfo,NewcasejobBean oldBean,NewcasejobBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("month", oldBean.getMonth());
		DAOInterface dao= new NewcasejobDAO(userInfo);
		dao.update(oldBean, newBean, k);	
	}
	
	
	public Record getPercentqueueRecordByBranchCode(UserInfo userInfo,String branchCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("branchCode", branchCode);
		DAOInterface dao= new PercentqueueDAO(userInfo);
		PercentqueueBean bean = (PercentqueueBean)dao.equal(k);
		return (bean==null)?null:PercentqueueRecord.getRecord(bean);	
		
	}

	/**
	 * Two-part key of policyNo plus payPeriod; null when the DAO returns no bean.
	 */
	public Record getTemprppaymentRecordByPayPeriod(UserInfo userInfo,String policyNo, String payPeriod) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao= new TemprppaymentDAO(userInfo);
		TemprppaymentBean bean = (TemprppaymentBean)dao.equal(k);
		return (bean==null)?null:TemprppaymentRecord.getRecord(bean);	
	}

	/**
	 * The row is found by the section and employeeID held in oldBean; values in newBean do not
	 * change which row is targeted.
	 */
	public void updateLastconsult(UserInfo user, LastconsultBean oldBean,LastconsultBean newBean) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("section", oldBean.getSection());
		k.addKey("employeeID", oldBean.getEmployeeID());
		DAOInterface dao  = new LastconsultDAO(user);
		dao.update(oldBean, newBean, k);
	}

	public Record getStructureRecordBySubordinateNo(UserInfo user, String subordinateNo) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("subordinateNo", subordinateNo);
		DAOInterface dao  = new StructureDAO(user);
		StructureBean bean = (StructureBean)dao.equal(k);
		return (bean == null)? null:StructureRecord.getRecord(bean);
	}


	public Record getDmdirectdebitRecordByPayPeriod(UserInfo user, String policyNo, String payPeriod) throws Exception {
    	PrimaryKey k = new PrimaryKey();
    	k.addKey("policyNo", policyNo);
    	k.addKey("payPeriod", payPeriod);
    	DAOInterface dao = new DmdirectdebitDAO(user);
    	DmdirectdebitBean bean = (DmdirectdebitBean) dao.equal(k);
    	return (bean == null)? null : DmdirectdebitRecord.getRecord(bean);
    }

	/**
	 * Key is policyNo plus payPeriod taken from obean; if nbean changes either field, the row is
	 * still found by the old pair.
	 */
	public void updateDmdirectdebit(UserInfo user, DmdirectdebitBean obean ,DmdirectdebitBean nbean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", obean.getPolicyNo());
		k.addKey("payPeriod", obean.getPayPeriod());
		DAOInterface dao = new DmdirectdebitDAO(user);
		dao.update(obean, nbean, k);
	}
	
	
	/**
	 * Key is policyNo plus payPeriod, although the method name names only one field.
	 */
	public Record getDmrecuringRecordByPolciyNo(UserInfo user,String policyNo,String payPeriod) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao = new DmrecuringDAO(user);
		DmrecuringBean bean = (DmrecuringBean)dao.equal(k);
		return (bean == null )? null : DmrecuringRecord.getRecord(bean);
	}


	public void updateDmrecuring(UserInfo user, DmrecuringBean obean,DmrecuringBean nbean) throws Exception {
		   PrimaryKey k = new PrimaryKey();
		   k.addKey("policyNo", obean.getPolicyNo());
		   k.addKey("payPeriod", obean.getPayPeriod());
		   DAOInterface dao = new DmrecuringDAO(user);
		   dao.update(obean, nbean, k);
	}

	/**
	 * No existence check before the insert; a duplicate key is left to the DAO, and any exception
	 * it throws reaches the caller.
	 */
	public void insertDmrecuring(UserInfo user, DmrecuringBean bean) throws Exception{
		DAOInterface dao = new DmrecuringDAO(user);
		dao.insert(bean);
	}


	public Record getDmrecuringindRecordByPolciyNo(UserInfo user,String policyNo,String payPeriod) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao = new DmrecuringindDAO(user);
		DmrecuringindBean bean = (DmrecuringindBean)dao.equal(k);
		return (bean == null )? null : DmrecuringindRecord.getRecord(bean);
	}

	public void updateDmrecuringind(UserInfo user,DmrecuringindBean obean,DmrecuringindBean nbean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", obean.getPolicyNo());
		k.addKey("payPeriod", obean.getPayPeriod());
		DAOInterface dao = new DmrecuringindDAO(user);
		dao.update(obean, nbean, k);

	}

	public void insertDmrecuringind(UserInfo user, DmrecuringindBean bean) throws Exception{
		DAOInterface dao = new DmrecuringindDAO(user);
		dao.insert(bean);
	}


	/**
	 * Four-part key: channelCode, referenceNo1, referenceNo2 and approveCode must all match. The
	 * same four fields build the key in update and delete.
	 */
	public Record getDmrecuringnewcaseRecordByChannelCode(UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String approveCode) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode", channelCode);
		k.addKey("referenceNo1", referenceNo1);
		k.addKey("referenceNo2", referenceNo2);
		k.addKey("approveCode", approveCode);
		DAOInterface dao = new DmrecuringnewcaseDAO(user);
		DmrecuringnewcaseBean bean = (DmrecuringnewcaseBean)  dao.equal(k);
		return (bean == null) ? null : DmrecuringnewcaseRecord.getRecord(bean);	
	}

	public void insertDmrecuringnewcase(UserInfo user,DmrecuringnewcaseBean bean) throws Exception{
		DAOInterface dao =  new DmrecuringnewcaseDAO(user);
		dao.insert(bean);
	}

	/**
	 * All four key fields come from obean, so nbean may carry new key values without losing the
	 * row being updated.
	 */
	public void updateDmrecuringnewcase(UserInfo user, DmrecuringnewcaseBean obean,DmrecuringnewcaseBean nbean) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode", obean.getChannelCode());
		k.addKey("referenceNo1", obean.getReferenceNo1());
		k.addKey("referenceNo2", obean.getReferenceNo2());
		k.addKey("approveCode", obean.getApproveCode());
		DAOInterface dao = new DmrecuringnewcaseDAO(user);
		dao.update(obean, nbean, k);
	}

	/**
	 * Deletes by the full four-part key passed as separate strings, so no bean has to be fetched
	 * first.
	 */
	public void deleteDmrecuringnewcase(UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String approveCode) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode", channelCode);
		k.addKey("referenceNo1", referenceNo1);
		k.addKey("referenceNo2", referenceNo2);
		k.addKey("approveCode", approveCode);
		DAOInterface dao = new DmrecuringnewcaseDAO(user);
		dao.delete(k);
	}


	/**
	 * Key order is payDate, policyNo, approveCode, the same order updateDmedc builds from the
	 * bean; keep the two in step when the key changes.
	 */
	public Record getDmedcRecordByPayDate(UserInfo user,String payDate,String policyNo,String approveCode) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("payDate", payDate);
		k.addKey("policyNo", policyNo);
		k.addKey("approveCode", approveCode);
		DAOInterface dao = new DmedcDAO(user);
		DmedcBean bean = (DmedcBean)dao.equal(k);
		return (bean == null)? null: DmedcRecord.getRecord(bean);
	}

	public void insertDmedc(UserInfo user, DmedcBean bean) throws Exception {
		DAOInterface dao = new DmedcDAO(user);
		dao.insert(bean);
	}

	public void updateDmedc(UserInfo user, DmedcBean obean,DmedcBean nbean)throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("payDate", obean.getPayDate());
        k.addKey("policyNo", obean.getPolicyNo());
        k.addKey("approveCode", obean.getApproveCode());
        DAOInterface dao = new DmedcDAO(user);
        dao.update(obean, nbean, k);
	}

	public Record getDmedcdetailRecordByPolicyNo(UserInfo user,String policyNo,String payPeriod) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);

		DAOInterface dao = new DmedcdetailDAO(user);
		DmedcdetailBean bean = (DmedcdetailBean)dao.equal(k);
		return ( bean == null)? null:DmedcdetailRecord.getRecord(bean);
	}

	public void insertDmedcdetail(UserInfo user, DmedcdetailBean bean) throws Exception {
		DAOInterface dao = new DmedcdetailDAO(user);
		dao.insert(bean);
	}

	/**
	 * Deletes by the same policyNo plus payPeriod pair that getDmedcdetailRecordByPolicyNo reads
	 * by.
	 */
	public void deleteDmedcdetail(UserInfo user,String policyNo,String payPeriod) throws Exception{
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("payPeriod", payPeriod);
		DAOInterface dao = new DmedcdetailDAO(user);
		dao.delete(k);
	}


	 /**
	  * Three-part key of policyNo, payDate and type; updateDmrpinterest builds the same three from
	  * obean.
	  */
	 public Record getDmrpinterestRecordByPolicyNo(UserInfo user, String policyNo, String payDate,String type )throws Exception {
	        PrimaryKey k = new PrimaryKey();
	        k.addKey("policyNo", policyNo);
	        k.addKey("payDate", payDate);
	        k.addKey("type", type);
	        DAOInterface dao = new DmrpinterestDAO(user);
	        DmrpinterestBean bean = (DmrpinterestBean) dao.equal(k);
	        return (bean == null) ? null : DmrpinterestRecord.getRecord(bean);
	    }

	 public void insertDmrpinterest(UserInfo user, DmrpinterestBean bean)throws Exception {
	        DAOInterface dao = new DmrpinterestDAO(user);
	        dao.insert(bean);
	    }

	 public void updateDmrpinterest(UserInfo user, DmrpinterestBean obean, DmrpinterestBean nbean)    throws Exception {
	        PrimaryKey k = new PrimaryKey();
	        k.addKey("policyNo", obean.getPolicyNo());
	        k.addKey("payDate", obean.getPayDate());
	        k.addKey("type", obean.getType());
	        DAOInterface dao = new DmrpinterestDAO(user);
	        dao.update(obean, nbean, k);
	    }

	 /**
	  * Key is policyNo, payPeriod and payDate, the same trio used for the detail table in
	  * getDmbillpaymentdetailRecordByPolicyNo, so a payment and its detail can be read with one
	  * set of values.
	  */
	 public Record getDmbillpaymentRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String payDate) throws Exception{
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", policyNo);
			k.addKey("payPeriod", payPeriod);
			k.addKey("payDate", payDate);
			DAOInterface dao = new DmbillpaymentDAO(user);
			DmbillpaymentBean bean = (DmbillpaymentBean) dao.equal(k);
			return (bean == null) ? null : DmbillpaymentRecord.getRecord(bean);
		}

	 /**
	  * Row is located by the three key fields of obean; key values changed in nbean do not
	  * redirect the update.
	  */
	 public void updateDmbillpayment(UserInfo user, DmbillpaymentBean obean, DmbillpaymentBean nbean)throws Exception  {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payPeriod", obean.getPayPeriod());
			k.addKey("payDate", obean.getPayDate());
			DAOInterface dao=new DmbillpaymentDAO(user);
			dao.update(obean, nbean, k);
		}

	 public void insertDmbillpayment(UserInfo user, DmbillpaymentBean bean)throws Exception{
	        DAOInterface dao = new DmbillpaymentDAO(user);
	        dao.insert(bean);
	    }

	 /**
	  * Insert, lookup and update; this class offers no delete for this table.
	  */
	 public void insertDmbillover(UserInfo user, DmbilloverBean bean) throws Exception{
		  	DAOInterface dao = new DmbilloverDAO(user);
	        dao.insert(bean);
	   }

	 public Record getDmbilloverRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String payDate) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", policyNo);
			k.addKey("payPeriod", payPeriod);
			k.addKey("payDate", payDate);
			DAOInterface dao = new DmbilloverDAO(user);
			DmbilloverBean bean = (DmbilloverBean) dao.equal(k);
			return (bean == null) ? null : DmbilloverRecord.getRecord(bean);
		}

	 public void updateDmbillover(UserInfo user, DmbilloverBean obean, DmbilloverBean nbean) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payPeriod", obean.getPayPeriod());
			k.addKey("payDate", obean.getPayDate());
			DAOInterface dao = new DmbilloverDAO(user);
			dao.update(obean, nbean, k);
		}

	 public Record getDmbillpaymentdetailRecordByPolicyNo(UserInfo user, String policyNo, String payPeriod, String payDate) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", policyNo);
			k.addKey("payPeriod", payPeriod);
			k.addKey("payDate", payDate);
			DAOInterface dao = new DmbillpaymentdetailDAO(user);
			DmbillpaymentdetailBean bean = (DmbillpaymentdetailBean) dao.equal(k);
			return (bean == null) ? null : DmbillpaymentdetailRecord.getRecord(bean);
		}

	 public void updateDmbillpaymentdetail(UserInfo user, DmbillpaymentdetailBean obean, DmbillpaymentdetailBean nbean) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payPeriod", obean.getPayPeriod());
			k.addKey("payDate", obean.getPayDate());
			DAOInterface dao = new DmbillpaymentdetailDAO(user);
			dao.update(obean, nbean, k);
		}

	 public void insertDmbillpaymentdetail(UserInfo user, DmbillpaymentdetailBean bean)	throws Exception {
		 DAOInterface dao = new DmbillpaymentdetailDAO(user);
		 dao.insert(bean);
	 }

	 /**
	  * Four-part key led by paymentType; updateDmbillinterestRecordByPaymentType builds the same
	  * key from obean in the same order.
	  */
	 public Record getDmbillinterestRecordByPaymentType(UserInfo user, String paymentType, String policyNo, String payDate, String fromDate) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("paymentType", paymentType);
			k.addKey("policyNo", policyNo);
			k.addKey("payDate", payDate);
			k.addKey("fromDate", fromDate);
			DAOInterface dao = new DmbillinterestDAO(user);
			DmbillinterestBean bean = (DmbillinterestBean) dao.equal(k);
			return (bean == null) ? null : DmbillinterestRecord.getRecord(bean);
	 }
	 public void updateDmbillinterestRecordByPaymentType(UserInfo user, DmbillinterestBean obean, DmbillinterestBean nbean)throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("paymentType", obean.getPaymentType());
			k.addKey("policyNo", obean.getPolicyNo());
			k.addKey("payDate", obean.getPayDate());
			k.addKey("fromDate", obean.getFromDate());
			DAOInterface dao = new DmbillinterestDAO(user);
			dao.update(obean, nbean, k);
		}

	 public void insertDmbillinterest(UserInfo user, DmbillinterestBean bean)throws Exception {
			DAOInterface dao = new DmbillinterestDAO(user);
			dao.insert(bean);
		}
	 
	 	/**
	 	 * Unlike the other getters this returns the bean itself with no Record conversion. The
	 	 * result may be null, which getLetterpoolRecordByLetterNo checks before converting.
	 	 */
	 	public LetterpoolBean getLetterpoolByLetterNo(UserInfo userInfo, String yyyy, String letterNo) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("yyyy", yyyy);
			k.addKey("letterNo", letterNo);
			return (LetterpoolBean) new LetterpoolDAO(userInfo).equal(k);
		}
		
		/**
		 * Get the Letterpool Record by year and LetterNo
		 */
		public Record getLetterpoolRecordByLetterNo(UserInfo userInfo, String yyyy,String letterNo) throws Exception {
			LetterpoolBean bean = getLetterpoolByLetterNo(userInfo, yyyy, letterNo);
			return bean != null ? LetterpoolRecord.getRecord(bean) : null;
		}

		/**
		 * Insert the LetterpoolBean
		 */
		public void insertLetterpool(UserInfo userInfo, LetterpoolBean bean) throws Exception {
			DAOInterface dao = new LetterpoolDAO(userInfo);
			dao.insert(bean);
		}
		
		/**
		 * Update the LetterpoolBean
		 */
		public void updateLetterpool(UserInfo userInfo, LetterpoolBean oldBean, LetterpoolBean newBean) throws Exception {
			// Year and letterNo come from oldBean, so the row is found by its stored key even if
			// newBean alters either.
			PrimaryKey k = new PrimaryKey();
			k.addKey("yyyy", oldBean.getYyyy());
			k.addKey("letterNo", oldBean.getLetterNo());
			new LetterpoolDAO(userInfo).update(oldBean, newBean, k);
		}
		
		/**
		 * Delete Letterpool by year and LetterNo
		 */
		public void deleteLetterpool(UserInfo userInfo,  String yyyy,String letterNo) throws Exception {
			// Deletes by year plus letterNo, the same pair used for lookup and update.
			PrimaryKey k = new PrimaryKey();
			k.addKey("yyyy", yyyy);
			k.addKey("letterNo", letterNo);
			new LetterpoolDAO(userInfo).delete(k);
		}

		/**
		 * Uses the default key on applicationNo; getMatchappByUnpaidApplicationNo reads the same
		 * DAO by unpaidApplicationNo instead.
		 */
		public MatchappBean getMatchappByApplicationNo(UserInfo userInfo, String applicationNo) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("applicationNo", applicationNo);
			return (MatchappBean) new MatchappDAO(userInfo).equal(k);

		}

		public MatchappBean getMatchappByUnpaidApplicationNo(UserInfo userInfo, String unpaidApplicationNo) throws Exception {
			PrimaryKey k = new PrimaryKey();
			k.addKey("unpaidApplicationNo", unpaidApplicationNo);
			// look up by the secondary key on unpaidApplicationNo
			k.setKeyNumber(1);
			return (MatchappBean) new MatchappDAO(userInfo).equal(k);

		}

	 /**
	  * yymm goes to the DAO constructor as yyyy does in getLeaveYYYYRecordByStartDate, so the
	  * caller must supply the period as well as the bean.
	  */
	 public void insertJobYYMM (UserInfo userInfo ,String yymm , JobYYMMBean bean)throws Exception {
	        DAOInterface dao = new JobYYMMDAO(userInfo , yymm);
	        dao.insert(bean);
	    }

/*
 * Moves one application's underwriting data between monthly periods. Each DAO and select takes the
 * period code as a plain string, so the same table classes serve both the source "7777" and the
 * target period.
 */

	/**
	 * ----------------------------------------------------------------------------
	 * Moves every record of the given application from period "7777" to the
	 * given period, table by table: each record is inserted into the target
	 * period and then deleted from "7777" by its primary key.
	 * ----------------------------------------------------------------------------
	 */
	public void moveAppFrom7777(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
		// The source period is fixed here, and yymm is used as given for the target. If any insert
		// or delete throws, the exception leaves the method at once. Earlier tables are then
		// already moved, the current table is partly moved, and later tables are untouched in
		// "7777", unless the caller rolls back.
		String fmtime7777 = "7777";
		String fmtime = yymm;
		// Each table uses a pair of DAOs: From is bound to "7777" and To to yymm. Both are built
		// even when the select finds no rows. Every block below repeats the same select, insert
		// and delete steps, and blocks differ only in their bean classes and key fields.
		DAOInterface appln_DAOFrom = new ApplnYYMMDAO(userInfo, fmtime7777);
		DAOInterface appln_DAOTo = new ApplnYYMMDAO(userInfo, fmtime);
		// Rows are selected from "7777" once, before the loop runs. With no rows, first() returns
		// false, so nothing is inserted or deleted for this table.
		XTempList records = new SelectApplnYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			// A new bean-backed template is built for every row, giving getRecord this table's
			// layout. The bean rebuilt from the filled record is what gets written to the target
			// period.
			Record record = records.getRecord(ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance()));
			// Insert runs before delete, so a failed insert leaves the row in "7777" and nothing
			// is lost. A delete that fails after a successful insert leaves the row in both
			// periods.
			appln_DAOTo.insert(ApplnYYMMRecord.getApplnYYMMBean(record));
			// The delete key is built from the row just inserted. It must name every primary-key
			// field of the table, using the record's field names. For appln that is applicationNo
			// alone.
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			appln_DAOFrom.delete(key);
		}

		// Later blocks read and write the same way as appln. Only the record and bean classes and
		// the fields added to the delete key change from block to block.
		DAOInterface adr_DAOFrom = new AdrYYMMDAO(userInfo, fmtime7777);
		DAOInterface adr_DAOTo = new AdrYYMMDAO(userInfo, fmtime);
		records = new SelectAdrYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance()));
			adr_DAOTo.insert(AdrYYMMRecord.getAdrYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Addresses are keyed by applicationNo, addressType and sequence. Taking all three
			// from the current row removes exactly the row just copied.
			key.addKey("addressType", record.get("addressType"));
			key.addKey("sequence", record.get("sequence"));
			adr_DAOFrom.delete(key);
		}

		DAOInterface his_DAOFrom = new HisYYMMDAO(userInfo, fmtime7777);
		DAOInterface his_DAOTo = new HisYYMMDAO(userInfo, fmtime);
		records = new SelectHisYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HisYYMMRecord.getRecord(HisYYMMBean.newInstance()));
			his_DAOTo.insert(HisYYMMRecord.getHisYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Here the middle key field is infoType, not type.
			key.addKey("infoType", record.get("infoType"));
			key.addKey("sequence", record.get("sequence"));
			his_DAOFrom.delete(key);
		}

		DAOInterface hrid_DAOFrom = new HridYYMMDAO(userInfo, fmtime7777);
		DAOInterface hrid_DAOTo = new HridYYMMDAO(userInfo, fmtime);
		records = new SelectHridYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HridYYMMRecord.getRecord(HridYYMMBean.newInstance()));
			hrid_DAOTo.insert(HridYYMMRecord.getHridYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Rider rows are keyed by riderType within the application.
			key.addKey("riderType", record.get("riderType"));
			hrid_DAOFrom.delete(key);
		}

		DAOInterface phone_DAOFrom = new PhoneYYMMDAO(userInfo, fmtime7777);
		DAOInterface phone_DAOTo = new PhoneYYMMDAO(userInfo, fmtime);
		records = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()));
			phone_DAOTo.insert(PhoneYYMMRecord.getPhoneYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// The phone key repeats the address fields addressType and sequence, then adds type
			// and phoneSeq. All five are needed to identify one row.
			key.addKey("addressType", record.get("addressType"));
			key.addKey("sequence", record.get("sequence"));
			key.addKey("type", record.get("type"));
			key.addKey("phoneSeq", record.get("phoneSeq"));
			phone_DAOFrom.delete(key);
		}

		DAOInterface bnf_DAOFrom = new BnfYYMMDAO(userInfo, fmtime7777);
		DAOInterface bnf_DAOTo = new BnfYYMMDAO(userInfo, fmtime);
		records = new SelectBnfYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance()));
			bnf_DAOTo.insert(BnfYYMMRecord.getBnfYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Beneficiaries, payers, names and memos are all keyed by applicationNo and sequence.
			key.addKey("sequence", record.get("sequence"));
			bnf_DAOFrom.delete(key);
		}

		DAOInterface payer_DAOFrom = new PayerYYMMDAO(userInfo, fmtime7777);
		DAOInterface payer_DAOTo = new PayerYYMMDAO(userInfo, fmtime);
		records = new SelectPayerYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance()));
			payer_DAOTo.insert(PayerYYMMRecord.getPayerYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("sequence", record.get("sequence"));
			payer_DAOFrom.delete(key);
		}
		
		DAOInterface person_DAOFrom = new PersonYYMMDAO(userInfo, fmtime7777);
		DAOInterface person_DAOTo = new PersonYYMMDAO(userInfo, fmtime);
		records = new SelectPersonYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance()));
			person_DAOTo.insert(PersonYYMMRecord.getPersonYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Person, organize and hdpd rows share the key applicationNo, type, sequence, in that
			// order of addKey calls.
			key.addKey("type", record.get("type"));
			key.addKey("sequence", record.get("sequence"));
			person_DAOFrom.delete(key);
		}

		DAOInterface orga_DAOFrom = new OrganizeYYMMDAO(userInfo, fmtime7777);
		DAOInterface orga_DAOTo = new OrganizeYYMMDAO(userInfo, fmtime);
		records = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance()));
			orga_DAOTo.insert(OrganizeYYMMRecord.getOrganizeYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("type", record.get("type"));
			key.addKey("sequence", record.get("sequence"));
			orga_DAOFrom.delete(key);
		}
		
		DAOInterface hdpd_DAOFrom = new HdpdYYMMDAO(userInfo, fmtime7777);
		DAOInterface hdpd_DAOTo = new HdpdYYMMDAO(userInfo, fmtime);
		records = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance()));
			hdpd_DAOTo.insert(HdpdYYMMRecord.getHdpdYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("type", record.get("type"));
			key.addKey("sequence", record.get("sequence"));
			hdpd_DAOFrom.delete(key);
		}
		
		DAOInterface hkbn_DAOFrom = new HkbnYYMMDAO(userInfo, fmtime7777);
		DAOInterface hkbn_DAOTo = new HkbnYYMMDAO(userInfo, fmtime);
		records = new SelectHkbnYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance()));
			hkbn_DAOTo.insert(HkbnYYMMRecord.getHkbnYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			// The key is applicationNo alone, as for appln, hpay, mother and appinfo. The delete
			// therefore targets the application's row as a whole.
			key.addKey("applicationNo", record.get("applicationNo"));
			hkbn_DAOFrom.delete(key);
		}

		DAOInterface hpay_DAOFrom = new HpayYYMMDAO(userInfo, fmtime7777);
		DAOInterface hpay_DAOTo = new HpayYYMMDAO(userInfo, fmtime);
		records = new SelectHpayYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HpayYYMMRecord.getRecord(HpayYYMMBean.newInstance()));
			hpay_DAOTo.insert(HpayYYMMRecord.getHpayYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			hpay_DAOFrom.delete(key);
		}

		DAOInterface hiv_DAOFrom = new HivYYMMDAO(userInfo, fmtime7777);
		DAOInterface hiv_DAOTo = new HivYYMMDAO(userInfo, fmtime);
		records = new SelectHivYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HivYYMMRecord.getRecord(HivYYMMBean.newInstance()));
			hiv_DAOTo.insert(HivYYMMRecord.getHivYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// HIV rows are keyed per relation within the application.
			key.addKey("relation", record.get("relation"));
			hiv_DAOFrom.delete(key);
		}
		
		DAOInterface mother_DAOFrom = new MotherYYMMDAO(userInfo, fmtime7777);
		DAOInterface mother_DAOTo = new MotherYYMMDAO(userInfo, fmtime);
		records = new SelectMotherYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(MotherYYMMRecord.getRecord(MotherYYMMBean.newInstance()));
			mother_DAOTo.insert(MotherYYMMRecord.getMotherYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			mother_DAOFrom.delete(key);
		}

		DAOInterface imp_DAOFrom = new ImpYYMMDAO(userInfo, fmtime7777);
		DAOInterface imp_DAOTo = new ImpYYMMDAO(userInfo, fmtime);
		records = new SelectImpYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance()));
			imp_DAOTo.insert(ImpYYMMRecord.getImpYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Imp rows are keyed by riderSequence, while hrid and extra rows use riderType.
			key.addKey("riderSequence", record.get("riderSequence"));
			imp_DAOFrom.delete(key);
		}

		DAOInterface name_DAOFrom = new NameYYMMDAO(userInfo, fmtime7777);
		DAOInterface name_DAOTo = new NameYYMMDAO(userInfo, fmtime);
		records = new SelectNameYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(NameYYMMRecord.getRecord(NameYYMMBean.newInstance()));
			name_DAOTo.insert(NameYYMMRecord.getnameYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("sequence", record.get("sequence"));
			name_DAOFrom.delete(key);
		}

		DAOInterface memo_DAOFrom = new MemoYYMMDAO(userInfo, fmtime7777);
		DAOInterface memo_DAOTo = new MemoYYMMDAO(userInfo, fmtime);
		records = new SelectMemoYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(MemoYYMMRecord.getRecord(MemoYYMMBean.newInstance()));
			memo_DAOTo.insert(MemoYYMMRecord.getMemoYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("sequence", record.get("sequence"));
			memo_DAOFrom.delete(key);
		}
		
		DAOInterface extra_DAOFrom = new ExtraYYMMDAO(userInfo, fmtime7777);
		DAOInterface extra_DAOTo = new ExtraYYMMDAO(userInfo, fmtime);
		records = new SelectExtraYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance()));
			extra_DAOTo.insert(ExtraYYMMRecord.getExtraYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("riderType", record.get("riderType"));
			extra_DAOFrom.delete(key);
		}
		
		DAOInterface job_DAOFrom = new JobYYMMDAO(userInfo, fmtime7777);
		DAOInterface job_DAOTo = new JobYYMMDAO(userInfo, fmtime);
		records = new SelectJobYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()));
			job_DAOTo.insert(JobYYMMRecord.getJobYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Job rows use seqNo, not sequence, as their second key field.
			key.addKey("seqNo", record.get("seqNo"));
			job_DAOFrom.delete(key);
		}
		
		DAOInterface comm_DAOFrom = new CommentYYMMDAO(userInfo, fmtime7777);
		DAOInterface comm_DAOTo = new CommentYYMMDAO(userInfo, fmtime);
		records = new SelectCommentYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(CommentYYMMRecord.getRecord(CommentYYMMBean.newInstance()));
			comm_DAOTo.insert(CommentYYMMRecord.getCommentYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			key.addKey("seqNo", record.get("seqNo"));
			// Comments are keyed down to lineNo, so each line of a comment is copied and deleted
			// as its own row.
			key.addKey("lineNo", record.get("lineNo"));
			comm_DAOFrom.delete(key);
		}
		// Appinfo and health answers are handled last. A failure in any earlier table leaves them
		// still in "7777".
		DAOInterface appinfo_DAOFrom = new AppinfoYYMMDAO(userInfo, fmtime7777);
		DAOInterface appinfo_DAOTo = new AppinfoYYMMDAO(userInfo, fmtime);
		records = new SelectAppinfoYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(AppinfoYYMMRecord.getRecord(AppinfoYYMMBean.newInstance()));
			appinfo_DAOTo.insert(AppinfoYYMMRecord.getAppinfoYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			appinfo_DAOFrom.delete(key);
		}
		DAOInterface healthans_DAOFrom = new HealthansYYMMDAO(userInfo, fmtime7777);
		DAOInterface healthans_DAOTo = new HealthansYYMMDAO(userInfo, fmtime);
		records = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(fmtime7777, applicationNo);
		for (boolean movingPointer = records.first(); movingPointer; movingPointer = records.next()) {
			Record record = records.getRecord(HealthansYYMMRecord.getRecord(HealthansYYMMBean.newInstance()));
			healthans_DAOTo.insert(HealthansYYMMRecord.getHealthansYYMMBean(record));
			PrimaryKey key = new PrimaryKey();
			key.addKey("applicationNo", record.get("applicationNo"));
			// Health answers are keyed per questionNo, so each answered question moves as a
			// separate row.
			key.addKey("questionNo", record.get("questionNo"));
			healthans_DAOFrom.delete(key);
		}
	}


/*
 * This class routes underwrite reads and writes to table DAOs. Each call builds fresh DAOs for the
 * given user, and for period tables yymm chooses which table is used.
 */

	// change book from period table to period table
	public void moveBookFrom7777(UserInfo user, String yymm, String applicationNo) throws Exception {
		// Every book under applicationNo moves from period "7777" to period yymm, with its detail,
		// other-text, rider-detail and health rows. The yymm value must differ from "7777".
		// Otherwise both DAOs point at one table, and each row is inserted where it was read, then
		// deleted by that same key. If no book matches, nothing is moved.
		String from = "7777", to = yymm;
		DAOInterface daoAppFrom = new AppbookYYMMDAO(user, from);
		DAOInterface daoAppTo = new AppbookYYMMDAO(user, to);
		XTempList tmpApp = new SelectAppbookYYMMCunderwrite().selectByApplicationNo(from, applicationNo);
		for (boolean ok = tmpApp.first(); ok; ok = tmpApp.next()) {
			// AppbookYYMM
			Record appRec = tmpApp.getRecord(AppbookYYMMRecord.getRecord(AppbookYYMMBean.newInstance()));
			// Insert comes before delete. If the insert throws, the row is still in "7777" and not
			// lost. If a later step throws, earlier rows stay in both periods, since no
			// transaction is opened here.
			daoAppTo.insert(AppbookYYMMRecord.getAppbookYYMMBean(appRec));
			PrimaryKey appK = new PrimaryKey();
			appK.addKey("bookNo", appRec.get("bookNo"));
			daoAppFrom.delete(appK);
			// The child tables below are keyed by bookNo, so this value links them to the book
			// just moved.
			String bookNo = tmpApp.get("bookNo");
			// AppbookdetailYYMM
			AppbookdetailYYMMDAO yymmdao = new AppbookdetailYYMMDAO(user, from);
			AppbookdetailYYMMDAO yymmdao1 = new AppbookdetailYYMMDAO(user, to);
			// Children are read from the source period after their parent has been deleted there.
			// Deleting the parent does not remove them.
			XTempList tmp = new SelectAppbookdetailYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppbookdetailYYMMRecord.getRecord(AppbookdetailYYMMBean.newInstance()));
				yymmdao1.insert(AppbookdetailYYMMRecord.getAppbookdetailYYMMBean(rec));
				// The delete key must hold every key field of the detail table: bookNo,
				// messageType and sequence. Leaving one out would not match a single row.
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("messageType", tmp.get("messageType"));
				k.addKey("sequence", tmp.get("sequence"));
				yymmdao.delete(k);
			}
			// appothertext
			AppothertextYYMMDAO yymmdao2 = new AppothertextYYMMDAO(user, from);
			AppothertextYYMMDAO yymmdao3 = new AppothertextYYMMDAO(user, to);
			tmp = new SelectAppothertextYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppothertextYYMMRecord.getRecord(AppothertextYYMMBean.newInstance()));
				yymmdao3.insert(AppothertextYYMMRecord.getAppothertextYYMMBean(rec));
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("messageType", tmp.get("messageType"));
				k.addKey("sequence", tmp.get("sequence"));
				yymmdao2.delete(k);
			}
			// appxdetail
			AppxdetailYYMMDAO yymmdao4 = new AppxdetailYYMMDAO(user, from);
			AppxdetailYYMMDAO yymmdao5 = new AppxdetailYYMMDAO(user, to);
			tmp = new SelectAppxdetailYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppxdetailYYMMRecord.getRecord(AppxdetailYYMMBean.newInstance()));
				yymmdao5.insert(AppxdetailYYMMRecord.getAppxdetailYYMMBean(rec));
				// Rider details are keyed by bookNo and riderType only, with no sequence.
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("riderType", tmp.get("riderType"));
				yymmdao4.delete(k);
			}
			// appinformhealth
			DAOInterface daoFrom = new AppinformhealthYYMMDAO(user, from);
			DAOInterface daoTo = new AppinformhealthYYMMDAO(user, to);
			tmp = new SelectAppinformhealthYYMMCunderwrite().selectByBookNo(from, bookNo);
			for (boolean b = tmp.first(); b; b = tmp.next()) {
				Record rec = tmp.getRecord(AppinformhealthYYMMRecord.getRecord(AppinformhealthYYMMBean.newInstance()));
				daoTo.insert(AppinformhealthYYMMRecord.getAppinformhealthYYMMBean(rec));
				// Health rows are keyed by bookNo, sequence and medSequence.
				PrimaryKey k = new PrimaryKey();
				k.addKey("bookNo", tmp.get("bookNo"));
				k.addKey("sequence", tmp.get("sequence"));
				k.addKey("medSequence", tmp.get("medSequence"));
				daoFrom.delete(k);
			}
		}
	}

	public AppbookYYMMBean getAppbookYYMMBybookNo(UserInfo user, String yymm, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		DAOInterface dao = new AppbookYYMMDAO(user, yymm);
		return (AppbookYYMMBean) dao.equal(key);
	}

	/**
	 * Returns null when the book is not in that period. The bean variant above returns the DAO
	 * result without conversion.
	 */
	public Record getAppbookYYMMRecordBybookNo(UserInfo user, String yymm, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		DAOInterface dao = new AppbookYYMMDAO(user, yymm);
		AppbookYYMMBean bean = (AppbookYYMMBean) dao.equal(key);
		return bean == null ? null : AppbookYYMMRecord.getRecord(bean);
	}

	public Record getDistributorRecordByStrID(UserInfo user, String strID) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("strID", strID);
		// strID is matched under key number 3. The salesID lookup below uses the default key
		// number.
		key.setKeyNumber(3);
		DAOInterface dao = new DistributorDAO(user);
		DistributorBean bean = (DistributorBean) dao.equal(key);
		return bean == null ? null : DistributorRecord.getRecord(bean);
	}

	public Record getDistributorRecordBySalesID(UserInfo user, String salesID) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("salesID", salesID);
		DAOInterface dao = new DistributorDAO(user);
		DistributorBean bean = (DistributorBean) dao.equal(key);
		return bean == null ? null : DistributorRecord.getRecord(bean);
	}

	public Record getLastdecisionRecordByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		// For this table yymm is a key field. In the period tables it instead chooses which table
		// the DAO opens.
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		LastdecisionBean bean = (LastdecisionBean) new LastdecisionDAO(user).equal(k);
		return bean == null ? null : LastdecisionRecord.getRecord(bean);
	}

	public LastdecisionBean getLastdecisionByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		return (LastdecisionBean) new LastdecisionDAO(user).equal(k);
	}

	public void insertLastdecision(UserInfo user, LastdecisionBean bean) throws Exception {
		new LastdecisionDAO(user).insert(bean);
	}

	public void updateLastdecision(UserInfo user, LastdecisionBean oldBean, LastdecisionBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		// The row is found by the key fields of oldBean. So newBean may carry changed yymm or
		// applicationNo values.
		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());
		new LastdecisionDAO(user).update(oldBean, newBean, k);
	}

	public void deleteLastdecision(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", yymm);
		k.addKey("applicationNo", applicationNo);
		new LastdecisionDAO(user).delete(k);
	}

	public Record getMatchappRecordByApplicationNo(UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new MatchappDAO(user);
		MatchappBean bean = (MatchappBean) dao.equal(key);
		return bean == null ? null : MatchappRecord.getRecord(bean);
	}

	public void deleteMatchapp(UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		new MatchappDAO(user).delete(key);
	}

	public void updateHisYYMM(UserInfo user, String yymm, HisYYMMBean oldBean, HisYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// This key is taken from oldBean: applicationNo, infoType and sequence. yymm only selects
		// the period table.
		key.addKey("applicationNo", oldBean.getApplicationNo());
		key.addKey("infoType", oldBean.getInfoType());
		key.addKey("sequence", oldBean.getSequence());
		DAOInterface dao = new HisYYMMDAO(user, yymm);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * All four fields form the key, and a blank referenceNo or person is matched as given.
	 */
	public Record getConfuseIDYYMMRecordByPerson(UserInfo user, String yymm, String applicationNo, String referenceNo, String hPerson, String person)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("referenceNo", referenceNo);
		key.addKey("hPerson", hPerson);
		key.addKey("person", person);
		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		ConfuseIDYYMMBean bean = (ConfuseIDYYMMBean) dao.equal(key);
		return bean == null ? null : ConfuseIDYYMMRecord.getRecord(bean);
	}

	public Record getCancelnewpolicyRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new CancelnewpolicyDAO(user);
		CancelnewpolicyBean bean = (CancelnewpolicyBean) dao.equal(key);
		return bean == null ? null : CancelnewpolicyRecord.getRecord(bean);
	}

	public void insertCanelnewpolicy(UserInfo user, CancelnewpolicyBean bean) throws Exception {
		new CancelnewpolicyDAO(user).insert(bean);
	}

	public OrganizeYYMMBean getOrganizeYYMMBySequence(UserInfo user, String yymm, String applicationNo, String type, String sequence)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("type", type);
		key.addKey("sequence", sequence);
		return (OrganizeYYMMBean) new OrganizeYYMMDAO(user, yymm).equal(key);
	}

	public Record getOrganizeYYMMRecordBySequence(UserInfo user, String yymm, String applicationNo, String type, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("type", type);
		key.addKey("sequence", sequence);
		DAOInterface dao = new OrganizeYYMMDAO(user, yymm);
		OrganizeYYMMBean bean = (OrganizeYYMMBean) dao.equal(key);
		return bean == null ? null : OrganizeYYMMRecord.getRecord(bean);
	}

	public Record getFamilypolicyYYMMRecordBySequence(UserInfo user, String yymm, String applicationNo, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("sequence", sequence);
		DAOInterface dao = new FamilypolicyYYMMDAO(user, yymm);
		FamilypolicyYYMMBean bean = (FamilypolicyYYMMBean) dao.equal(key);
		return bean == null ? null : FamilypolicyYYMMRecord.getRecord(bean);
	}

	public Record getFreelookRecordBypolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new FreelookDAO(user);
		FreelookBean bean = (FreelookBean) dao.equal(key);
		return bean == null ? null : FreelookRecord.getRecord(bean);
	}

	public void updateFreelook(UserInfo user, FreelookBean oldBean, FreelookBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The key comes from oldBean, so a null oldBean throws before the DAO is reached.
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface dao = new FreelookDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void updateRefuse(UserInfo user, RefuseBean oldBean, RefuseBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());
		// Refuse and cancel-refuse rows are updated through key number 1 on referenceNo. The
		// lookup by refuseId uses key number 3.
		key.setKeyNumber(1);
		DAOInterface dao = new RefuseDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void updateCancelRefuse(UserInfo user, CancelrefuseBean oldBean, CancelrefuseBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());
		key.setKeyNumber(1);
		DAOInterface dao = new CancelrefuseDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public RefuseBean getRefuseByReferenceNo(UserInfo user, String referenceNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.setKeyNumber(1);
		return (RefuseBean) new RefuseDAO(user).equal(key);
	}

	public RefuseBean getRefuseByRefuseId(UserInfo user, String refuseId) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("refuseId", refuseId);
		key.setKeyNumber(3);
		return (RefuseBean) new RefuseDAO(user).equal(key);
	}

	public Record getRefuseRecordFirst(UserInfo user) throws Exception {
		RefuseDAO dao = new RefuseDAO(user);
		// Returns the first row in DAO order. A null from the DAO comes back as null.
		RefuseBean bean = (RefuseBean) dao.first();
		return bean == null ? null : RefuseRecord.getRecord(bean);
	}

	public Record getRefuseRecordLast(UserInfo user) throws Exception {
		RefuseDAO dao = new RefuseDAO(user);
		// Returns the last row in DAO order, with the same null handling as the first-row lookup.
		RefuseBean bean = (RefuseBean) dao.last();
		return bean == null ? null : RefuseRecord.getRecord(bean);
	}

	public RekpfileBean getRekpfileByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		return (RekpfileBean)new RekpfileDAO(user).equal(key);
	}

	public Record getRekpfileRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		// This shares the bean lookup, so both forms find the same row for a given policyNo.
		RekpfileBean bean = getRekpfileByPolicyNo(user, policyNo);
		return bean == null ? null : RekpfileRecord.getRecord(bean);
	}

	public void insertRekpfile(UserInfo user,RekpfileBean bean) throws Exception{
		new RekpfileDAO(user).insert(bean);
	}

	public void updateRekpfile(UserInfo user,RekpfileBean oldBean,RekpfileBean newBean) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface dao = new RekpfileDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void deleteRekpfile(UserInfo user,String policyNo) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		new RekpfileDAO(user).delete(key);
	}

	public DmcreditcardBean getDmcreditcardByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The policyNo is trimmed before lookup, so padded input still matches. A null policyNo
		// throws NullPointerException here. The insert and update below do not trim.
		key.addKey("policyNo", policyNo.trim());
		return (DmcreditcardBean)new DmcreditcardDAO(user).equal(key);
	}

	public Record getDmcreditcardRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		DmcreditcardBean bean = getDmcreditcardByPolicyNo(user, policyNo);
		return (bean != null)?DmcreditcardRecord.getRecord(bean):null;
	}

	public void insertDmcreditcard(UserInfo user,DmcreditcardBean bean) throws Exception{
		new DmcreditcardDAO(user).insert(bean);
	}

	public void updateDmcreditcard(UserInfo user,DmcreditcardBean obean,DmcreditcardBean nbean) throws Exception{
		PrimaryKey key = new PrimaryKey();
		// The update key uses obean's policyNo without trimming, so it must equal the stored value
		// exactly.
		key.addKey("policyNo", obean.getPolicyNo());
		new DmcreditcardDAO(user).update(obean, nbean, key);
	}

	public DmlistnameYYYYBean getDmlistnameYYYYByFirstNameLastName(UserInfo user,String yyyy, String firstName, String lastName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("firstName", firstName);
		key.addKey("lastName", lastName);
		// yyyy chooses the year table. Key number 0 matches on firstName and lastName together.
		key.setKeyNumber(0);
		return (DmlistnameYYYYBean)new DmlistnameYYYYDAO(user, yyyy).equal(key);
	}

	public DmcounterservicedailyBean getDmcounterservicedailyByPaycode(UserInfo user, String payCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("payCode", payCode);
		// Key number 1 matches on payCode alone, and only one bean comes back.
		key.setKeyNumber(1);
		return (DmcounterservicedailyBean)new DmcounterservicedailyDAO(user).equal(key);
	}

	public void updateDmcounterservicedaily(UserInfo user, DmcounterservicedailyBean obean, DmcounterservicedailyBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The update needs the full key of payDate, channelCode and payCode, all taken from obean.
		// This is wider than the payCode-only lookup above.
		key.addKey("payDate", obean.getPayDate());
		key.addKey("channelCode", obean.getChannelCode());
		key.addKey("payCode", obean.getPayCode());
		new DmcounterservicedailyDAO(user).update(obean, nbean, key);
	}

/*
 * Stateless facade over the cunderwrite DAOs. Each method builds a new DAO from the caller's
 * UserInfo, and from the period string where the table takes one, so no DAO or connection state is
 * kept between calls. Methods named ...Record return the Record form of the bean, or null when the
 * lookup finds no row.
 */

    
    public DmaddressYYMMBean getDmaddressYYMMByAddressType(UserInfo userinfo, String yymm, String applicationNo, String addressType)
        throws Exception {
        
        DmaddressYYMMBean bean = null;
        // The yymm value is given to the DAO constructor rather than added to the key. Reads,
        // inserts, updates and deletes for one row must therefore all pass the same yymm.
        DmaddressYYMMDAO dao = new DmaddressYYMMDAO(userinfo, yymm);
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("addressType", addressType);
        bean = (DmaddressYYMMBean) dao.equal(key);
        return bean;
    }
    
    /**
     * Wraps the bean lookup and converts only when a row was found. A missing row gives null
     * rather than an empty Record.
     */
    public Record getDmaddressYYMMRecordByAddressType(UserInfo userInfo, String yymm, String applicationNo, String addressType)
        throws Exception {
        
        DmaddressYYMMBean bean = getDmaddressYYMMByAddressType(userInfo, yymm, applicationNo, addressType);
        if (bean == null) {
            return null;
        } else {
            return DmaddressYYMMRecord.getRecord(bean);
        }
    }
    
    /**
     * The DAO is built from the user only. This table has no period argument, unlike the YYMM
     * tables.
     */
    public DmsalenameBean getDmsalenameByagent(UserInfo userinfo, String agent) throws Exception {
        DmsalenameDAO dao = new DmsalenameDAO(userinfo);
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("agent", agent);
        DmsalenameBean bean = (DmsalenameBean) dao.equal(pk);
        return bean;
    }
    
    /**
     * The parameter named page is passed straight through as the agent value, so callers must
     * supply an agent code here.
     */
    public Record getDmsalenameRecordByAgent(UserInfo userInfo, String page)
        throws Exception {
        DmsalenameBean bean = getDmsalenameByagent(userInfo, page);
        if (bean != null) {
            return DmsalenameRecord.getRecord(bean);
        } else {
            return null;
        }
    }
    
    public DmsalenameBean getDmsalenameByIdNo(UserInfo userinfo, String idNo) throws Exception {
        DmsalenameDAO dao = new DmsalenameDAO(userinfo);
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("idNo", idNo);
        // Unlike the other Dmsalename methods, which key on "agent", this lookup keys on "idNo",
        // so the key number is set explicitly before the lookup. Keep the field name and key
        // number together if either changes.
        pk.setKeyNumber(4);
        DmsalenameBean bean = (DmsalenameBean) dao.equal(pk);
        return bean;
    }
    
    public Record getDmsalenameRecordByIdNo(UserInfo userInfo, String idNo)
        throws Exception {
        DmsalenameBean bean = getDmsalenameByIdNo(userInfo, idNo);
        if (bean == null) {
            return null;
        } else {
            return DmsalenameRecord.getRecord(bean);
        }
    }
    
    public void insertDmsalename(UserInfo userinfo, DmsalenameBean bean) throws Exception {
        DAOInterface dao = new DmsalenameDAO(userinfo);
        dao.insert(bean);
    }
    
    /**
     * The row is located by the agent taken from oldBean, not newBean. A newBean with a different
     * agent is written over the row that oldBean identifies, and oldBean must carry the agent the
     * row currently has.
     */
    public void updateDmsalename(UserInfo userinfo, DmsalenameBean oldBean,
                                 DmsalenameBean newBean) throws Exception {
                                    
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("agent", oldBean.getAgent());
        DAOInterface dao = new DmsalenameDAO(userinfo);
        dao.update(oldBean, newBean, pk);
    }
    
    /**
     * Deletes the sales-name row for the given agent. The key field matches the one used by
     * getDmsalenameByagent and updateDmsalename.
     */
    public void deleteDmsalename(UserInfo userinfo, String agent)throws Exception {
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("agent", agent);
        DAOInterface dao = new DmsalenameDAO(userinfo);
        dao.delete(pk);                                       
    }
    
    /**
     * The addType argument is stored under the key field "addressType". All four parts are
     * required to match a single email row.
     */
    public EmailYYMMBean getEmailYYMMByEmailSeq(UserInfo userinfo, String yymm, String applicationNo, String addType, String sequence, String emailSeq)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        // The key field name differs from the parameter name. The DAO sees "addressType".
        k.addKey("addressType", addType);
        k.addKey("sequence", sequence);
        k.addKey("emailSeq", emailSeq);
        EmailYYMMBean bean = null;
        EmailYYMMDAO dao = new EmailYYMMDAO(userinfo, yymm);
        bean = (EmailYYMMBean) dao.equal(k);
        return bean;
    }    
    
    /**
     * Returns the next sequence from the bean that getRunning returns. No key is involved, so
     * every caller reads from the same source.
     */
    public String getOicrprangeRunning(UserInfo userInfo) throws Exception {
    
        OicrprangeDAO dao = new OicrprangeDAO(userInfo);
        OicrprangeBean bean = (OicrprangeBean) dao.getRunning();
        return bean.getNextSequence();
    }
        
    /**
     * Employee rows have no period, and employeeNo is the whole key.
     */
    public EmployeeBean getEmployeeByEmployeeNo(UserInfo userInfo, String employeeNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("employeeNo", employeeNo);
        EmployeeDAO dao = new EmployeeDAO(userInfo);
        EmployeeBean bean = (EmployeeBean) dao.equal(k);
        return bean;
    }
    
    /**
     * Comment rows are addressed down to the line: applicationNo, then seqNo, then lineNo.
     */
    public CommentYYMMBean getCommentYYMMByApplicationNoSeqNoLineNo(UserInfo userinfo
            , String yymm, String applicationNo, String seqNo, String lineNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("seqNo", seqNo);
        key.addKey("lineNo", lineNo);
        CommentYYMMDAO dao = new CommentYYMMDAO(userinfo, yymm);
        CommentYYMMBean bean = (CommentYYMMBean) dao.equal(key);
        return bean;
    }
    
    public void insertCommentYYMM(UserInfo userinfo, String yymm, CommentYYMMBean bean) throws Exception {
        CommentYYMMDAO dao = new CommentYYMMDAO(userinfo, yymm);
        dao.insert(bean);
    }
    
    /**
     * All three key parts are needed. Omitting lineNo would not identify a single comment line.
     */
    public void deleteCommentYYMM(UserInfo userinfo, String yymm, String applicationNo, String seqNo, String lineNo) throws Exception {
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("applicationNo", applicationNo);
        pk.addKey("seqNo", seqNo);
        pk.addKey("lineNo", lineNo);
        DAOInterface dao = new CommentYYMMDAO(userinfo, yymm);
        dao.delete(pk);                                       
    }
    
    /**
     * Job rows are keyed by applicationNo and seqNo within the yymm period.
     */
    public JobYYMMBean getJobYYMMByApplicationNoSeqNo(UserInfo userinfo, String yymm, String applicationNo, String seqNo) throws Exception {
        JobYYMMDAO dao = new JobYYMMDAO(userinfo, yymm);
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("applicationNo", applicationNo);
        pk.addKey("seqNo", seqNo);
        JobYYMMBean bean = (JobYYMMBean) dao.equal(pk);
        return bean;
    }
    
    // select
    public PayerYYMMBean getPayerYYMMBySequence(UserInfo userinfo, String yymm, String applicationNo, String sequence)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        PayerYYMMBean bean = null;
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        bean = (PayerYYMMBean) dao.equal(k);
        return bean;
    }
    
    // insert
    public void insertPayerYYMM(UserInfo userinfo, String yymm, PayerYYMMBean bean) throws Exception {
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        dao.insert(bean);
    }
    
    // update
    public void updatePayerYYMM(UserInfo userinfo, String yymm, PayerYYMMBean oldbean, PayerYYMMBean newbean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", oldbean.getApplicationNo());
        k.addKey("sequence", oldbean.getSequence());
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        dao.update(oldbean, newbean, k);
    }
    
    // delete
    public void deletePayerYYMM(UserInfo userinfo, String yymm, String applicationNo, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        PayerYYMMDAO dao = new PayerYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    // select
    public BookdetailYYYYBean getBookdetailYYYYBySequence(UserInfo userinfo, String yyyy, String bookNo, String messageType, String sequence) 
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bookNo", bookNo);
        k.addKey("messageType", messageType);
        k.addKey("sequence", sequence);
        BookdetailYYYYBean bean = null;
        BookdetailYYYYDAO dao = new BookdetailYYYYDAO(userinfo, yyyy);
        bean = (BookdetailYYYYBean) dao.equal(k);
        return bean;
    }
    
    public Record getBookdetailYYYYRecordBySequence(UserInfo userinfo, String yyyy, String bookNo, String messageType, String sequence) 
        throws Exception {
        BookdetailYYYYBean bean = getBookdetailYYYYBySequence(userinfo, yyyy, bookNo, messageType, sequence);
        if (bean == null) {
            return null;
        } else {
            return BookdetailYYYYRecord.getRecord(bean);
        }
    }
    
    // insert
    public void insertBookdetailYYYY(UserInfo userinfo, String yyyy, BookdetailYYYYBean bean) throws Exception {
        BookdetailYYYYDAO dao = new BookdetailYYYYDAO(userinfo, yyyy);
        dao.insert(bean);
    }
    
    // delete
    public void deleteBookdetailYYYY(UserInfo userinfo, String yyyy, String bookNo, String messageType, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("bookNo", bookNo);
        k.addKey("messageType", messageType);
        k.addKey("sequence", sequence);
        BookdetailYYYYDAO dao = new BookdetailYYYYDAO(userinfo, yyyy);
        dao.delete(k);
    }
    
    /**
     * Branch codes are looked up without any period, so the same row is returned for every yymm.
     */
    public HeadnameBean getHeadnameByBranchCode(UserInfo userinfo, String branchCode) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("branchCode", branchCode);
        HeadnameBean bean = null;
        HeadnameDAO dao = new HeadnameDAO(userinfo);
        bean = (HeadnameBean) dao.equal(k);
        return bean;
    }
    
    public Record getHeadnameRecordByBranchCode(UserInfo userInfo, String branchCode) throws Exception {
        HeadnameBean bean = getHeadnameByBranchCode(userInfo, branchCode);
        if(bean == null) {
            return null;
        } else {
            return HeadnameRecord.getRecord(bean);
        }
    }
    
    /**
     * Here yyyy is a key field of the row, not a DAO constructor argument as it is for
     * BookdetailYYYY. The DAO is built from the user only, and the year is matched like any other
     * column.
     */
    public Region_informbookBean getRegion_informbookByRegionCodeYYYYBookNo(UserInfo userinfo, String regionCode, String yyyy, String bookNo)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("regionCode", regionCode);
        k.addKey("yyyy", yyyy);
        k.addKey("bookNo", bookNo);
        Region_informbookBean bean = null;
        Region_informbookDAO dao = new Region_informbookDAO(userinfo);
        bean = (Region_informbookBean) dao.equal(k);
        return bean;
    }
    
    public Record getRegion_informbookRecordByRegionCodeYYYYBookNo(UserInfo userInfo, String regionCode, String yyyy, String bookNo)
        throws Exception {
        Region_informbookBean bean = getRegion_informbookByRegionCodeYYYYBookNo(userInfo, regionCode, yyyy, bookNo);
        if (bean == null) {
            return null;
        } else {
            return Region_informbookRecord.getRecord(bean);
        }
    }
    
    /**
     * The key is built from oldBean's regionCode, yyyy and bookNo, so the row is found by its
     * current values even when newBean changes them.
     */
    public void updateRegion_informbook(UserInfo userinfo, Region_informbookBean oldBean,
                                 Region_informbookBean newBean) throws Exception {
                                    
        PrimaryKey pk = new PrimaryKey();
        pk.addKey("regionCode", oldBean.getRegionCode());
        pk.addKey("yyyy", oldBean.getYyyy());
        pk.addKey("bookNo", oldBean.getBookNo());
        DAOInterface dao = new Region_informbookDAO(userinfo);
        dao.update(oldBean, newBean, pk);
    }
    
    public DmspouseYYMMBean getDmspouseYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        // Keyed on applicationNo alone, so this returns the single row that equal finds for the
        // application.
        DmspouseYYMMBean bean = (DmspouseYYMMBean) new DmspouseYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }

    public Record getDmspouseYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        // The cast repeats the declared return type of the called method and has no runtime
        // effect.
        DmspouseYYMMBean bean = (DmspouseYYMMBean) getDmspouseYYMMByApplicationNo(userInfo, yymm, applicationNo);
        if (bean == null) {
            return null;
        } else {
            return DmspouseYYMMRecord.getRecord(bean);
        }
    }
    
    public DmpayerYYMMBean getDmpayerYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmpayerYYMMBean bean = (DmpayerYYMMBean) new DmpayerYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }

    public Record getDmpayerYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        DmpayerYYMMBean bean = (DmpayerYYMMBean) getDmpayerYYMMByApplicationNo(userInfo, yymm, applicationNo);
        if (bean == null) {
            return null;
        } else {
            return DmpayerYYMMRecord.getRecord(bean);
        }
    }
    
    public DmaccreturnYYMMBean getDmaccreturnYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmaccreturnYYMMBean bean = (DmaccreturnYYMMBean) new DmaccreturnYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }

    /**
     * Despite the name, this returns the Record form directly, and there is no bean-returning
     * variant. It returns null when no guardian row exists for the application.
     */
    public Record getDmguardianYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmguardianYYMMBean bean = (DmguardianYYMMBean) new DmguardianYYMMDAO(userInfo, yymm).equal(k);
        if (bean == null) {
            return null;
        } else {
            return DmguardianYYMMRecord.getRecord(bean);
        }
    }
    
    /**
     * The lookup uses channelCode and appRefNo only. No applicationNo is involved despite the
     * method name.
     */
    public DmnbpaymentYYMMBean getDmnbpaymentYYMMByApplicationNo(UserInfo userInfo, String yymm, String channelCode, String appRefNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("channelCode", channelCode);
        k.addKey("appRefNo", appRefNo);
        DmnbpaymentYYMMBean bean = (DmnbpaymentYYMMBean) new DmnbpaymentYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }
    
    /**
     * Deletes by the same two-part key used for the lookup above, so both values must match the
     * stored row.
     */
    public void deleteDmnbpaymentYYMM(UserInfo userinfo, String yymm, String channelCode, String appRefNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("channelCode", channelCode);
        k.addKey("appRefNo", appRefNo);
        DAOInterface dao = new DmnbpaymentYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public DmapplicationYYMMBean getDmapplicationYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DmapplicationYYMMBean bean = (DmapplicationYYMMBean) new DmapplicationYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }
    
    /**
     * The three-part key matches the one used by deleteDmphoneYYMM, so a row found here can be
     * removed with the same arguments.
     */
    public DmphoneYYMMBean getDmphoneYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence)
        throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("sequence", sequence);
        DmphoneYYMMBean bean = (DmphoneYYMMBean) new DmphoneYYMMDAO(userInfo, yymm).equal(k);
        return bean;
    }
    
    public Record getDmphoneYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence)
        throws Exception {
        DmphoneYYMMBean bean = getDmphoneYYMMByApplicationNo(userInfo, yymm, applicationNo, type, sequence);
        if (bean == null) {
            return null;
        } else {
            return DmphoneYYMMRecord.getRecord(bean);
        }
    }
    
    /**
     * Removes the application row by applicationNo only. Rows in the other Dm... tables for the
     * same application are not touched by this call and have their own delete methods.
     */
    public void deleteDmapplicationYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmapplicationYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * applicationNo and addressType together identify one address row, the same pair used by the
     * address lookups above.
     */
    public void deleteDmaddressYYMM(UserInfo userinfo, String yymm, String applicationNo, String addressType) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("addressType", addressType);
        DAOInterface dao = new DmaddressYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public void deleteDmphoneYYMM(UserInfo userinfo, String yymm, String applicationNo, String type, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("sequence", sequence);
        DAOInterface dao = new DmphoneYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Beneficiary rows are keyed by applicationNo and sequence, so each one is deleted separately.
     */
    public void deleteDmbeneficiaryYYMM(UserInfo userinfo, String yymm, String applicationNo, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        DAOInterface dao = new DmbeneficiaryYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Medical rows need applicationNo, choice and seqNo together to identify one row.
     */
    public void deleteDmmedicalYYMM(UserInfo userinfo, String yymm, String applicationNo, String choice, String seqNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("choice", choice);
        k.addKey("seqNo", seqNo);
        DAOInterface dao = new DmmedicalYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Rider rows are keyed by applicationNo and riderType.
     */
    public void deleteDmriderYYMM(UserInfo userinfo, String yymm, String applicationNo, String riderType) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("riderType", riderType);
        DAOInterface dao = new DmriderYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Unlike EmailYYMM, which also needs addressType and emailSeq, this table is keyed by
     * applicationNo and sequence only.
     */
    public void deleteDmemailYYMM(UserInfo userinfo, String yymm, String applicationNo, String sequence) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("sequence", sequence);
        DAOInterface dao = new DmemailYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Deletes by applicationNo only. This matches the single-field lookup in
     * getDmpayerYYMMByApplicationNo.
     */
    public void deleteDmpayerYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmpayerYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public void deleteDmrnpaymentYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmrnpaymentYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    public void deleteDmaccreturnYYMM(UserInfo userinfo, String yymm, String applicationNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        DAOInterface dao = new DmaccreturnYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /** insert */
    public void insertDmdeliverYYMM(UserInfo userinfo, String yymm, DmdeliverYYMMBean bean) throws Exception {
        DAOInterface dao = new DmdeliverYYMMDAO(userinfo, yymm);
        dao.insert(bean);
    }
    
    /** update */
    public void updateDmdeliverYYMM(UserInfo userinfo, String yymm, DmdeliverYYMMBean obean, DmdeliverYYMMBean nbean) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", obean.getApplicationNo());
        k.addKey("type", obean.getType());
        k.addKey("seqNo", obean.getSeqNo());
        DAOInterface dao = new DmdeliverYYMMDAO(userinfo, yymm);
        dao.update(obean, nbean, k);
    }
    
    /** delete */
    public void deleteDmdeliverYYMM(UserInfo userinfo, String yymm, String applicationNo, String type, String seqNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("seqNo", seqNo);
        DAOInterface dao = new DmdeliverYYMMDAO(userinfo, yymm);
        dao.delete(k);
    }
    
    /**
     * Builds its own key and DAO instead of going through a bean getter. Keep the three key fields
     * in line with updateDmdeliverYYMM and deleteDmdeliverYYMM.
     */
    public Record getDmdeliverYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String type, String seqNo) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("applicationNo", applicationNo);
        k.addKey("type", type);
        k.addKey("seqNo", seqNo);
        DAOInterface dao = new DmdeliverYYMMDAO(userInfo, yymm);
        DmdeliverYYMMBean bean = (DmdeliverYYMMBean) dao.equal(k);
        if ( bean == null ) {
            return null;
        } else {
            return DmdeliverYYMMRecord.getRecord(bean);
        }
    }


/*
 * Holds no fields. Each method builds its own DAO from the caller's UserInfo and returns a bean,
 * or a Record built from one. Lookups can yield null, and every Record variant checks for that
 * before calling getRecord.
 */

	public Record lessDmdeliverYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo,
      String type, String seqNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("type", type);
    key.addKey("seqNo", seqNo);
    // The DAO is built for the given yymm, so the key is looked up only within that yymm.
    DmdeliverYYMMDAO dao = new DmdeliverYYMMDAO(userInfo,yymm);
    // Unlike the other lookups here, this one goes through less rather than equal, with all three
    // key fields set. A null bean becomes a null Record.
    DmdeliverYYMMBean bean = (DmdeliverYYMMBean)dao.less(key);
    return (bean != null)?DmdeliverYYMMRecord.getRecord(bean):null;
  }
  
  
	public DmapplicationYYMMBean getDmapplicationYYMMByPolicyNo(UserInfo userInfo, String yymm, String policyNo)
	  throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		// Key number 1 is set with policyNo as the only field. Lookups in this class that set no
		// key number pass other fields instead, so dropping this line changes which key the DAO
		// searches with.
		key.setKeyNumber(1);
		DmapplicationYYMMDAO dao = new DmapplicationYYMMDAO(userInfo,yymm);
		DmapplicationYYMMBean bean = (DmapplicationYYMMBean)dao.equal(key);
		return bean;
	}

	public Record getDmapplicationYYMMRecordByPolicyNo(UserInfo userInfo, String yymm, String policyNo)
      throws Exception{
    // Reuses the bean lookup so both variants share key number 1. A missing row gives null rather
    // than a Record.
    DmapplicationYYMMBean bean = getDmapplicationYYMMByPolicyNo(userInfo, yymm, policyNo);
    Record record = (bean != null)?DmapplicationYYMMRecord.getRecord(bean):null;
    return record;
  }


  public DmnewcasepaymentBean getDmnewcasepaymentByAppRefNo(UserInfo userInfo, String appRefNo)
      throws Exception{
    PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("appRefNo", appRefNo);
    // Key number 2 goes with appRefNo alone. The channelCode lookup below sets no key number and
    // passes three fields, so the two key shapes must not be mixed.
    primaryKey.setKeyNumber(2);
    DmnewcasepaymentDAO dao = new DmnewcasepaymentDAO(userInfo);
    DmnewcasepaymentBean bean = (DmnewcasepaymentBean)dao.equal(primaryKey);
    return  bean;   
  }  
  
  public DmnewcasepaymentBean getDmnewcasepaymentByChannelCode(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2)
      throws Exception{
    PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("channelCode", channelCode);
    primaryKey.addKey("referenceNo1", referenceNo1);
    primaryKey.addKey("referenceNo2", referenceNo2);
    DmnewcasepaymentDAO dao = new DmnewcasepaymentDAO(userInfo);
    DmnewcasepaymentBean bean = (DmnewcasepaymentBean)dao.equal(primaryKey);
    return  bean;   
  }
  

  public Record getDmnewcasepaymentRecordByChannelCode(UserInfo userInfo, String channelCode
        ,String referenceNo1, String referenceNo2)
      throws Exception{
    // Reuses the three-field lookup, not the appRefNo one, so no key number is set here.
    DmnewcasepaymentBean bean = getDmnewcasepaymentByChannelCode(userInfo, channelCode, referenceNo1, referenceNo2);
    Record record = (bean != null)?DmnewcasepaymentRecord.getRecord(bean):null;
    return  record;   
  } 

  public void updateDmnewcasepayment(UserInfo userInfo,
      DmnewcasepaymentBean oldBean, 
      DmnewcasepaymentBean newBean) throws Exception{
    // The key is taken from oldBean, not newBean, so the update reaches the row the old values
    // point at, and newBean may carry other key values. A null oldBean throws NullPointerException
    // here, before any DAO is built.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("referenceNo1", oldBean.getReferenceNo1());
    key.addKey("referenceNo2", oldBean.getReferenceNo2());
    DAOInterface dao = new DmnewcasepaymentDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }


  public void deleteDmnewcasepayment(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2) throws Exception {
      PrimaryKey key = new PrimaryKey();
      key.addKey("channelCode", channelCode);
      key.addKey("referenceNo1", referenceNo1);
      key.addKey("referenceNo2", referenceNo2);
      // The delete key matches the one the lookup and update build, field for field and in the
      // same order.
      new DmnewcasepaymentDAO(userInfo).delete(key);
  }


  public Record getDmnewcasedebitdailyRecordByReferenceNo2(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", channelCode);
    key.addKey("referenceNo1", referenceNo1);
    key.addKey("referenceNo2", referenceNo2);
    DAOInterface dao = new DmnewcasedebitdailyDAO(userInfo);
    DmnewcasedebitdailyBean  bean = (DmnewcasedebitdailyBean)dao.equal(key);
    return (bean == null)?null:DmnewcasedebitdailyRecord.getRecord(bean);
  }

  public void updateDmnewcasedebitdaily(UserInfo userInfo, 
      DmnewcasedebitdailyBean oldBean, 
      DmnewcasedebitdailyBean newBean) throws Exception{
    // As with the payment update, the row is found through oldBean's channelCode, referenceNo1 and
    // referenceNo2. oldBean must be the row as read, not the edited copy.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("referenceNo1", oldBean.getReferenceNo1());
    key.addKey("referenceNo2", oldBean.getReferenceNo2());
    DAOInterface dao = new DmnewcasedebitdailyDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }
  
  /**
   * The bean is handed to the DAO unchanged. Nothing here looks for an existing row with the same
   * channelCode and reference numbers first.
   */
  public void insertDmnewcasedebitdaily(UserInfo userInfo, DmnewcasedebitdailyBean bean) throws Exception{
    DAOInterface dao = new DmnewcasedebitdailyDAO(userInfo);
    dao.insert(bean);
  } 
   
  public Record getDmnewcasedebitByChannelCode(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", channelCode);
    key.addKey("referenceNo1", referenceNo1);
    key.addKey("referenceNo2", referenceNo2);
    DAOInterface dao = new DmnewcasedebitDAO(userInfo);
    DmnewcasedebitBean  bean = (DmnewcasedebitBean)dao.equal(key);
    return (bean != null)?DmnewcasedebitRecord.getRecord(bean):null;
  }
  

  /**
   * Same as the daily insert: the bean goes to the DAO unchanged, with no lookup beforehand.
   */
  public void insertDmnewcasedebit(UserInfo userInfo, DmnewcasedebitBean bean) throws Exception{
    DAOInterface dao = new DmnewcasedebitDAO(userInfo);
    dao.insert(bean);
  }
 

  public void updateDmnewcasedebit(UserInfo userInfo, 
      DmnewcasedebitBean oldBean, 
      DmnewcasedebitBean newBean) throws Exception{
    // The row is located by oldBean's three reference fields. Passing the edited bean as oldBean
    // would aim the update at its new key values.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("referenceNo1", oldBean.getReferenceNo1());
    key.addKey("referenceNo2", oldBean.getReferenceNo2());
    DAOInterface dao = new DmnewcasedebitDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }



  public Record getDmnbpremiumYYMMRecordByAppRefNo(UserInfo userInfo, String yymm, String channelCode, String appRefNo)
      throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", channelCode);
    key.addKey("appRefNo", appRefNo);
    // yymm decides which DAO is built, and channelCode and appRefNo then pick the row within it.
    DAOInterface dao = new DmnbpremiumYYMMDAO(userInfo, yymm);
    DmnbpremiumYYMMBean bean = (DmnbpremiumYYMMBean)dao.equal(key);
    return (bean == null)?null:DmnbpremiumYYMMRecord.getRecord(bean);
  }   
  
  public void updateDmnbpremiumYYMM(UserInfo userInfo, String yymm,
      DmnbpremiumYYMMBean oldBean, 
      DmnbpremiumYYMMBean newBean) throws Exception{
    // Only channelCode and appRefNo from oldBean locate the row. yymm must also be the one the row
    // was read with, since the DAO is built for that yymm alone.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("appRefNo",oldBean.getAppRefNo());
    DAOInterface dao = new DmnbpremiumYYMMDAO(userInfo, yymm);
    dao.update(oldBean, newBean, key);
  }

  public Record getLoyaltycustomerRecordByVoucherNo(UserInfo userInfo, String voucherNo)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("voucherNo",voucherNo);
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    LoyaltycustomerBean bean = (LoyaltycustomerBean)dao.equal(key);
    return (bean == null)?null:LoyaltycustomerRecord.getRecord(bean);
  }  

  public Record getLoyaltycustomerRecordByPolicyNo(UserInfo userInfo, String policyNo)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyNo",policyNo);
    // Key number 1 goes with policyNo. The voucherNo lookup sets none, and voucherNo is also the
    // key that update and delete use.
    key.setKeyNumber(1);
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    LoyaltycustomerBean bean = (LoyaltycustomerBean)dao.equal(key);
    return (bean == null)?null:LoyaltycustomerRecord.getRecord(bean);
  } 
  
  public void insertLoyaltycustomer(UserInfo userInfo, LoyaltycustomerBean bean)
    throws Exception{
    // No check here whether voucherNo or policyNo is already present. The bean goes straight to
    // the DAO.
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    dao.insert(bean); 
  } 
  
  public void updateLoyaltycustomer(UserInfo userInfo,
      LoyaltycustomerBean oldBean, 
      LoyaltycustomerBean newBean) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // voucherNo from oldBean is the whole key here, although a row can also be read by policyNo. A
    // bean read by policyNo still updates through its voucherNo.
    key.addKey("voucherNo", oldBean.getVoucherNo());
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }

  public void deleteLoyaltycustomer(UserInfo userInfo, String voucherNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("voucherNo", voucherNo);
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    dao.delete(key);
  }

  public Record getRegion_checkqueueTRecordByRegionCode(UserInfo userInfo,
      String year, String regionCode, String applicationNo)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode",regionCode);
    key.addKey("applicationNo",applicationNo);
    // year is lowercased before it reaches the DAO. A null year throws NullPointerException before
    // any lookup is made.
    Region_checkqueueTBean bean = (Region_checkqueueTBean)new Region_checkqueueTDAO(userInfo,year.toLowerCase()).equal(key);
    return (bean == null)?null:Region_checkqueueTRecord.getRecord(bean);
  }   
	  
  public void deleteRegion_checkqueueT(UserInfo userInfo,
      String year, String regionCode, String applicationNo) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode", regionCode);
    key.addKey("applicationNo", applicationNo);
    // year is lowercased the same way as in the lookup above, so both reach a DAO built from the
    // same value. Keep the two in step.
    new Region_checkqueueTDAO(userInfo,year.toLowerCase()).delete(key);
  }

  public Record getHridYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String riderType)
      throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("riderType", riderType);
    DAOInterface dao = new HridYYMMDAO(userInfo, yymm);
    HridYYMMBean bean = (HridYYMMBean)dao.equal(key);
    return (bean == null)?null:HridYYMMRecord.getRecord(bean);
  }
  

  public void updateHridYYMM(UserInfo userInfo, String yymm, HridYYMMBean oldBean, 
    HridYYMMBean newBean) throws Exception
  {
    // The key comes from oldBean, and yymm must match the one used in
    // getHridYYMMRecordByApplicationNo, or the update goes to a DAO built for another yymm.
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", oldBean.getApplicationNo());
    key.addKey("riderType", oldBean.getRiderType());
    DAOInterface dao = new HridYYMMDAO(userInfo, yymm);
    dao.update(oldBean, newBean, key);
  }

  //valueplus------------------------------------------------------
  public Record getValueplusRecordByIdNo(UserInfo userInfo, String idNo) throws Exception{
    // idNo is the only key field. A missing row yields null rather than a Record.
    PrimaryKey key = new PrimaryKey();
    key.addKey("idNo", idNo);
    ValueplusBean valueplus = (ValueplusBean)new ValueplusDAO(userInfo).equal(key);
    return (valueplus != null)?ValueplusRecord.getRecord(valueplus):null;
  }

  /**
   * Builds the same regionCode and policyType key as getAppnoByPolicyType, against the same DAO.
   * The result may be null.
   */
  public AppnoBean getAppnoByRegionCode(UserInfo userInfo, String regionCode, String policyType)throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode", regionCode);
    key.addKey("policyType", policyType);
    AppnoBean appnoBean = (AppnoBean)new AppnoDAO(userInfo).equal(key);
    return appnoBean;
  }

  public AppnoBean getAppnoByPolicyType(UserInfo userInfo, String regionCode, String policyType)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode", regionCode);
    key.addKey("policyType", policyType);
    AppnoDAO dao = new AppnoDAO(userInfo);
    AppnoBean appnoBean = (AppnoBean)dao.equal(key);
    return  appnoBean;
  }
  
  //Clinic_insured
  public Clinic_insuredBean getClinic_insuredByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    // The bean is returned as found and may be null. getClinic_insuredRecordByReferenceNo checks
    // for that before converting.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_insuredDAO dao = new Clinic_insuredDAO(userInfo);
    return (Clinic_insuredBean)dao.equal(pk);
  }
  
  public Record getClinic_insuredRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_insuredBean bean = getClinic_insuredByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_insuredRecord.getRecord(bean):null;
  }

  
  public Clinic_sickrunBean getClinic_sickrunByMonth(UserInfo userInfo,
      String checkType, String year, String month) throws Exception{

    // year and month go in as separate key fields, unlike the YYMM tables above, which take the
    // period when the DAO is built.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("checkType", checkType);
    pk.addKey("year", year);
    pk.addKey("month", month);
    Clinic_sickrunDAO dao = new Clinic_sickrunDAO(userInfo);
    return (Clinic_sickrunBean)dao.equal(pk);

  }
  
  public Clinic_labfileBean getClinic_labfileByLabNo(UserInfo userInfo,
      String labNo) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("labNo", labNo);
    Clinic_labfileDAO dao = new Clinic_labfileDAO(userInfo);
    return (Clinic_labfileBean)dao.equal(pk);

  }

  public Clinic_rprangeBean getClinic_rprangeByUse(UserInfo userInfo,
      String use) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("use", use);
    Clinic_rprangeDAO dao = new Clinic_rprangeDAO(userInfo);
    return (Clinic_rprangeBean)dao.equal(pk);

  }

  public Clinic_doctorBean getClinic_doctorByDoctorNo(UserInfo userInfo,
      String doctorNo) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("doctorNo", doctorNo);
    Clinic_doctorDAO dao = new Clinic_doctorDAO(userInfo);
    return (Clinic_doctorBean)dao.equal(pk);

  }

  public Clinic_medicalnameBean getClinic_medicalnameByMedicalCode(
      UserInfo userInfo, String medicalCode) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("medicalCode", medicalCode);
    Clinic_medicalnameDAO dao = new Clinic_medicalnameDAO(userInfo);
    return (Clinic_medicalnameBean)dao.equal(pk);

  }

  public Record getClinic_medicalnameRecordByMedicalCode(UserInfo userInfo,
      String medicalCode) throws Exception{
    
    Clinic_medicalnameBean bean = getClinic_medicalnameByMedicalCode(userInfo,medicalCode);
    return (bean!=null)?Clinic_medicalnameRecord.getRecord(bean):null;

  }

  public Clinic_priceBean getClinic_priceByList(UserInfo userInfo, String list)
      throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("list", list);
    Clinic_priceDAO dao = new Clinic_priceDAO(userInfo);
    return (Clinic_priceBean)dao.equal(pk);

  }
  
  public Clinic_detaillabBean getClinic_detaillabByLabDate(UserInfo userInfo,
      String labNo, String list, String labDate) throws Exception {

    // labNo, list and labDate are all sent in the key. The result may be null when no row matches
    // all three.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("labNo", labNo);
    pk.addKey("list", list);
    pk.addKey("labDate", labDate);
    Clinic_detaillabDAO dao = new Clinic_detaillabDAO(userInfo);
    return (Clinic_detaillabBean)dao.equal(pk);

  }

  public Clinic_checkupdetailBean getClinic_checkupdetailBySeqNo(
      UserInfo userInfo, String checkCode, String seqNo) throws Exception{
    
    PrimaryKey pk = new PrimaryKey();
    // checkCode and seqNo together form the key, and the bean is returned unchecked, so callers
    // handle null.
    pk.addKey("checkCode", checkCode);
    pk.addKey("seqNo", seqNo);
    Clinic_checkupdetailDAO dao = new Clinic_checkupdetailDAO(userInfo);
    return (Clinic_checkupdetailBean)dao.equal(pk);

  }
  
  //clinic_insuredaddress
  public Clinic_insuredaddressBean getClinic_insuredaddressByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    // As with the other referenceNo lookups, the result may be null. The Record variant below
    // checks before converting.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_insuredaddressDAO dao = new Clinic_insuredaddressDAO(userInfo);
    return (Clinic_insuredaddressBean)dao.equal(pk);
  }
  
  public Record getClinic_insuredaddressRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_insuredaddressBean bean = getClinic_insuredaddressByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_insuredaddressRecord.getRecord(bean):null;
  }
  
  public Clinic_insurednameBean getClinic_insurednameByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_insurednameDAO dao = new Clinic_insurednameDAO(userInfo);
    return (Clinic_insurednameBean)dao.equal(pk);
  }
  
  public Record getClinic_insurednameRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_insurednameBean bean = getClinic_insurednameByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_insurednameRecord.getRecord(bean):null;
  }
  
  public Clinic_engnameBean getClinic_engnameByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_engnameDAO dao = new Clinic_engnameDAO(userInfo);
    return (Clinic_engnameBean)dao.equal(pk);
  }
  
  public Record getClinic_engnameRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_engnameBean bean = getClinic_engnameByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_engnameRecord.getRecord(bean):null;
  }  

  public Clinic_xrayfileBean getClinic_xrayfileByXrayNo(
      UserInfo userInfo, String xrayNo)
      throws Exception{
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("xrayNo", xrayNo);
    Clinic_xrayfileDAO dao = new Clinic_xrayfileDAO(userInfo);
    return (Clinic_xrayfileBean)dao.equal(pk);
  }


/*
 * Data-access helpers for underwriting records, covering lookups, inserts,
 * updates and deletes across several beans.
 */

	public Clinic_ekgfileBean getClinic_ekgfileByEkgNo(UserInfo userInfo, String ekgNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("ekgNo", ekgNo);
		Clinic_ekgfileDAO dao = new Clinic_ekgfileDAO(userInfo);
		// If equal yields null, the cast passes it through, so callers of these bean lookups must
		// check for null before use.
		return (Clinic_ekgfileBean) dao.equal(pkey);
	}

	public Clinic_ekgfileBean getClinic_ekgfileByReferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("referenceNo", referenceNo);
		// Key number 1 is chosen here, while getClinic_ekgfileByEkgNo leaves the default key.
		// Removing this line would make the referenceNo value be looked up under the default key
		// instead.
		pkey.setKeyNumber(1);
		Clinic_ekgfileDAO dao = new Clinic_ekgfileDAO(userInfo);
		return (Clinic_ekgfileBean) dao.equal(pkey);
	}

	public Record getClinic_ekgfileRecordByReferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		Clinic_ekgfileBean bean = getClinic_ekgfileByReferenceNo(userInfo, referenceNo);
		// The Record is built only when a bean was found; otherwise null is returned, so getRecord
		// is never given null.
		return bean != null ? Clinic_ekgfileRecord.getRecord(bean) : null;
	}

	/**
	 * This lookup uses hivNo, the same field that updateClinic_hivfile keys on.
	 */
	public Clinic_hivfileBean getClinic_hivfileByHivNo(UserInfo userInfo, String hivNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("hivNo", hivNo);
		Clinic_hivfileDAO dao = new Clinic_hivfileDAO(userInfo);
		return (Clinic_hivfileBean) dao.equal(pkey);
	}

	public Clinic_saledetailBean getClinic_saledetailByreferenceNo(UserInfo userInfo, String referenceNo)
			throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// This lookup uses referenceNo, the same field that updateClinic_saledetail builds from
		// obean.
		pkey.addKey("referenceNo", referenceNo);
		Clinic_saledetailDAO dao = new Clinic_saledetailDAO(userInfo);
		return (Clinic_saledetailBean) dao.equal(pkey);
	}

	public Record getClinic_saledetailRecordByreferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		Clinic_saledetailBean bean = getClinic_saledetailByreferenceNo(userInfo, referenceNo);
		return bean != null ? Clinic_saledetailRecord.getRecord(bean) : null;
	}

	public Clinic_basemedicalBean getClinic_basemedicalByreferenceNo(UserInfo userInfo, String referenceNo)
			throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// This lookup uses referenceNo, the same field that updateClinic_basemedical keys on.
		pkey.addKey("referenceNo", referenceNo);
		Clinic_basemedicalDAO dao = new Clinic_basemedicalDAO(userInfo);
		return (Clinic_basemedicalBean) dao.equal(pkey);
	}

	public Record getClinic_basemedicalRecordByreferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		Clinic_basemedicalBean bean = getClinic_basemedicalByreferenceNo(userInfo, referenceNo);
		return bean != null ? Clinic_basemedicalRecord.getRecord(bean) : null;
	}

	/**
	 * The checkType, year and month triple matches the key that updateClinic_clinicreference
	 * builds, so a bean read here can be passed back there as obean.
	 */
	public Clinic_clinicreferenceBean getClinic_clinicreferenceByMonth(UserInfo userInfo, String checkType,
			String year, String month) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("checkType", checkType);
		pkey.addKey("year", year);
		pkey.addKey("month", month);
		Clinic_clinicreferenceDAO dao = new Clinic_clinicreferenceDAO(userInfo);
		return (Clinic_clinicreferenceBean) dao.equal(pkey);
	}

	/**
	 * Nothing here checks for an existing row before inserting. Duplicate keys are left to the
	 * DAO.
	 */
	public void insertGlacc(UserInfo userInfo, GlaccBean bean) throws Exception {
		DAOInterface dao = new GlaccDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_checkup(UserInfo userInfo, Clinic_checkupBean bean) throws Exception {
		DAOInterface dao = new Clinic_checkupDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_ekgfile(UserInfo userInfo, Clinic_ekgfileBean bean) throws Exception {
		DAOInterface dao = new Clinic_ekgfileDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_engname(UserInfo userInfo, Clinic_engnameBean bean) throws Exception {
		DAOInterface dao = new Clinic_engnameDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_saledetail(UserInfo userInfo, Clinic_saledetailBean bean) throws Exception {
		DAOInterface dao = new Clinic_saledetailDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_hivfile(UserInfo userInfo, Clinic_hivfileBean bean) throws Exception {
		DAOInterface dao = new Clinic_hivfileDAO(userInfo);
		dao.insert(bean);
	}

	public Record getExtendforns101RecordByTempPolicyNo(UserInfo userInfo, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// This is a single-field key on tempPolicyNo. The result is null when no bean matches, and
		// a Record otherwise.
		key.addKey("tempPolicyNo", tempPolicyNo);
		Extendforns101DAO dao = new Extendforns101DAO(userInfo);
		Extendforns101Bean bean = (Extendforns101Bean) dao.equal(key);
		return bean != null ? Extendforns101Record.getRecord(bean) : null;
	}

	/**
	 * This is keyed by policyNo alone, the same key that updateServicecancel builds from obean.
	 */
	public Record getServicecancelRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		ServicecancelDAO dao = new ServicecancelDAO(userInfo);
		ServicecancelBean bean = (ServicecancelBean) dao.equal(key);
		return bean == null ? null : ServicecancelRecord.getRecord(bean);
	}

	public void insertServicecancel(UserInfo userInfo, ServicecancelBean bean) throws Exception {
		ServicecancelDAO dao = new ServicecancelDAO(userInfo);
		dao.insert(bean);
	}

	public void updateServicecancel(UserInfo userInfo, ServicecancelBean obean, ServicecancelBean nbean)
			throws Exception {
		// Update keys are always built from obean and never from nbean. This lets nbean carry
		// changed key values and still reach the stored row. Every update method below follows
		// this rule.
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("policyNo", obean.getPolicyNo());
		ServicecancelDAO dao = new ServicecancelDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_insured(UserInfo userInfo, Clinic_insuredBean obean, Clinic_insuredBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_insuredDAO dao = new Clinic_insuredDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinicconsult(UserInfo userInfo, ClinicconsultBean obean, ClinicconsultBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		// The key has three parts, all taken from obean. Changing yymm or receiveDocDate in nbean
		// therefore still targets the stored row.
		pKey.addKey("yymm", obean.getYymm());
		pKey.addKey("receiveDocDate", obean.getReceiveDocDate());
		ClinicconsultDAO dao = new ClinicconsultDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_price(UserInfo userInfo, Clinic_priceBean obean, Clinic_priceBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The row is located by list alone.
		pKey.addKey("list", obean.getList());
		Clinic_priceDAO dao = new Clinic_priceDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_sickrun(UserInfo userInfo, Clinic_sickrunBean obean, Clinic_sickrunBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The same checkType, year and month triple is used by getClinic_sickrunRunning. All three
		// come from obean.
		pKey.addKey("checkType", obean.getCheckType());
		pKey.addKey("year", obean.getYear());
		pKey.addKey("month", obean.getMonth());
		Clinic_sickrunDAO dao = new Clinic_sickrunDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public Clinic_sickrunBean getClinic_sickrunRunning(UserInfo userInfo, String checkType, String year,
			String month) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("checkType", checkType);
		pKey.addKey("year", year);
		pKey.addKey("month", month);
		Clinic_sickrunDAO dao = new Clinic_sickrunDAO(userInfo);
		// This calls getRunning rather than equal, with the same checkType, year and month triple
		// that updateClinic_sickrun keys on. Whatever the DAO returns, including null, is passed
		// back unchanged.
		Clinic_sickrunBean bean = (Clinic_sickrunBean) dao.getRunning(pKey);
		return bean;
	}

	public void updateClinic_sickekgfile(UserInfo userInfo, Clinic_sickekgfileBean obean, Clinic_sickekgfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("ekgNo", obean.getEkgNo());
		Clinic_sickekgfileDAO dao = new Clinic_sickekgfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_sicklabfile(UserInfo userInfo, Clinic_sicklabfileBean obean, Clinic_sicklabfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("labNo", obean.getLabNo());
		Clinic_sicklabfileDAO dao = new Clinic_sicklabfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_xrayreference(UserInfo userInfo, Clinic_xrayreferenceBean obean,
			Clinic_xrayreferenceBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The row is located by year alone. Any other field in nbean is changed on the row found
		// by that year.
		pKey.addKey("year", obean.getYear());
		Clinic_xrayreferenceDAO dao = new Clinic_xrayreferenceDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_labfile(UserInfo userInfo, Clinic_labfileBean obean, Clinic_labfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("labNo", obean.getLabNo());
		Clinic_labfileDAO dao = new Clinic_labfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_basemedical(UserInfo userInfo, Clinic_basemedicalBean obean, Clinic_basemedicalBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_basemedicalDAO dao = new Clinic_basemedicalDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_insuredaddress(UserInfo userInfo, Clinic_insuredaddressBean obean,
			Clinic_insuredaddressBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_insuredaddressDAO dao = new Clinic_insuredaddressDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_clinicreference(UserInfo userInfo, Clinic_clinicreferenceBean obean,
			Clinic_clinicreferenceBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("checkType", obean.getCheckType());
		pKey.addKey("year", obean.getYear());
		pKey.addKey("month", obean.getMonth());
		Clinic_clinicreferenceDAO dao = new Clinic_clinicreferenceDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_clinicqueue(UserInfo userInfo, Clinic_clinicqueueBean obean, Clinic_clinicqueueBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The row is located by the old status alone, so nbean may hold a different status and the
		// key still comes from obean.
		pKey.addKey("status", obean.getStatus());
		Clinic_clinicqueueDAO dao = new Clinic_clinicqueueDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_engname(UserInfo userInfo, Clinic_engnameBean obean, Clinic_engnameBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_engnameDAO dao = new Clinic_engnameDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_ekgfile(UserInfo userInfo, Clinic_ekgfileBean obean, Clinic_ekgfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("ekgNo", obean.getEkgNo());
		Clinic_ekgfileDAO dao = new Clinic_ekgfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_xrayfile(UserInfo userInfo, Clinic_xrayfileBean obean, Clinic_xrayfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("xrayNo", obean.getXrayNo());
		Clinic_xrayfileDAO dao = new Clinic_xrayfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_hivfile(UserInfo userInfo, Clinic_hivfileBean obean, Clinic_hivfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("hivNo", obean.getHivNo());
		Clinic_hivfileDAO dao = new Clinic_hivfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_saledetail(UserInfo userInfo, Clinic_saledetailBean obean, Clinic_saledetailBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_saledetailDAO dao = new Clinic_saledetailDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_detaillab(UserInfo userInfo, Clinic_detaillabBean obean, Clinic_detaillabBean nbean)
			throws Exception {
		// The key has three parts (labNo, list and labDate), all read from obean, so a change to
		// any of them in nbean still finds the original row.
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("labNo", obean.getLabNo());
		pKey.addKey("list", obean.getList());
		pKey.addKey("labDate", obean.getLabDate());
		Clinic_detaillabDAO dao = new Clinic_detaillabDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	/**
	 * Despite the name, the key is policyNo plus sequenceNo, and both must match. When nothing
	 * matches, the result is null.
	 */
	public Record getCanceldetailRecordByPolicyNo(UserInfo userInfo, String policyNo, String sequenceNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("sequenceNo", sequenceNo);
		CanceldetailDAO dao = new CanceldetailDAO(userInfo);
		CanceldetailBean bean = (CanceldetailBean) dao.equal(key);
		return bean == null ? null : CanceldetailRecord.getRecord(bean);
	}

	public void insertCanceldetail(UserInfo userInfo, CanceldetailBean bean) throws Exception {
		CanceldetailDAO dao = new CanceldetailDAO(userInfo);
		dao.insert(bean);
	}

	public void updateCanceldetail(UserInfo userInfo, CanceldetailBean obean, CanceldetailBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// This is the same policyNo and sequenceNo pair as the canceldetail lookup, taken from
		// obean.
		pKey.addKey("policyNo", obean.getPolicyNo());
		pKey.addKey("sequenceNo", obean.getSequenceNo());
		CanceldetailDAO dao = new CanceldetailDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public OthertextYYYYBean getOthertextYYYYBySequence(UserInfo userInfo, String yyyy, String bookNo,
			String messageType, String sequence) throws Exception {
		// yyyy is not a key field; it goes to the DAO constructor. A lookup, insert, update or
		// delete of one row must pass the same yyyy, because the key built below holds only
		// bookNo, messageType and sequence.
		OthertextYYYYDAO dao = new OthertextYYYYDAO(userInfo, yyyy);
		PrimaryKey k = new PrimaryKey();
		k.addKey("bookNo", bookNo);
		k.addKey("messageType", messageType);
		k.addKey("sequence", sequence);

		return (OthertextYYYYBean) dao.equal(k);
	}

	public Record getOthertextYYYYRecordBySequence(UserInfo userInfo, String yyyy, String bookNo, String messageType,
			String sequence) throws Exception {
		OthertextYYYYBean bean = getOthertextYYYYBySequence(userInfo, yyyy, bookNo, messageType, sequence);
		return bean == null ? null : OthertextYYYYRecord.getRecord(bean);
	}

	/**
	 * No key is built for insert, so the bean's own fields and the yyyy-bound DAO decide where the
	 * row goes.
	 */
	public void insertOthertextYYYY(UserInfo userInfo, String yyyy, OthertextYYYYBean bean) throws Exception {
		new OthertextYYYYDAO(userInfo, yyyy).insert(bean);
	}

	public void deleteOthertextYYYY(UserInfo userInfo, String yyyy, String bookNo, String messageType, String sequence)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence", sequence);

		// Delete needs all three key parts. yyyy chooses the DAO here just as it does in the
		// lookup.
		new OthertextYYYYDAO(userInfo, yyyy).delete(key);
	}

	public void updateOthertextYYYY(UserInfo userInfo, String yyyy, OthertextYYYYBean oldBean,
			OthertextYYYYBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", oldBean.getBookNo());
		key.addKey("messageType", oldBean.getMessage());
		key.addKey("sequence", oldBean.getSequence());

		new OthertextYYYYDAO(userInfo, yyyy).update(oldBean, newBean, key);
	}

	public FreelookBean getFreelookByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {
		FreelookDAO dao = new FreelookDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);

		return (FreelookBean) dao.equal(k);
	}

	public void insertChequewarning(UserInfo userInfo, ChequewarningBean chequewarningBean) throws Exception {
		new ChequewarningDAO(userInfo).insert(chequewarningBean);
	}

	/**
	 * The key needs alterationCode as well as policyNo. The result is null when no row matches
	 * both.
	 */
	public Record getServicealterationRecordByPolicyNo(UserInfo userInfo, String policyNo, String alterationCode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("alterationCode", alterationCode);
		ServicealterationDAO dao = new ServicealterationDAO(userInfo);
		ServicealterationBean bean = (ServicealterationBean) dao.equal(key);

		return bean == null ? null : ServicealterationRecord.getRecord(bean);
	}

	public void insertServicealteration(UserInfo userInfo, ServicealterationBean bean) throws Exception {
		ServicealterationDAO dao = new ServicealterationDAO(userInfo);
		dao.insert(bean);
	}

	public void updateServicealteration(UserInfo userInfo, ServicealterationBean obean, ServicealterationBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// This is the same policyNo and alterationCode pair as the servicealteration lookup, taken
		// from obean.
		pKey.addKey("policyNo", obean.getPolicyNo());
		pKey.addKey("alterationCode", obean.getAlterationCode());
		ServicealterationDAO dao = new ServicealterationDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}


/*
 * Data-access helper methods for underwriting records: lookups by key,
 * inserts, updates and deletes, and conversions of beans to records.
 */

    /**
     * Returns null when no row matches both policyNo and sequenceNo, instead of converting a
     * missing bean.
     */
    public Record getSaleserviceRecordByPolicyNo(UserInfo user, String policyNo, String sequenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", policyNo);
        pkey.addKey("sequenceNo", sequenceNo);
        SaleserviceDAO dao = new SaleserviceDAO(user);
        SaleserviceBean bean = (SaleserviceBean) dao.equal(pkey);
        return bean == null ? null : SaleserviceRecord.getRecord(bean);
    }

    /**
     * The last row whose key is below policyNo and sequenceNo (a less search). Returns null when
     * no row is found.
     */
    public SaleserviceBean lessSaleserviceByPolicyNo(UserInfo user, String policyNo, String sequenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", policyNo);
        pkey.addKey("sequenceNo", sequenceNo);
        SaleserviceDAO dao = new SaleserviceDAO(user);
        SaleserviceBean bean = (SaleserviceBean) dao.previous(pkey);
        return bean;

    }

    /**
     * Reuses lessSaleserviceByPolicyNo so the bean and the record lookups share one key
     * definition. A missing row gives null.
     */
    public Record lessSaleserviceRecordByPolicyNo(UserInfo user, String policyNo, String sequenceNo) throws Exception {

        SaleserviceBean bean = lessSaleserviceByPolicyNo(user, policyNo, sequenceNo);
        return bean == null ? null : SaleserviceRecord.getRecord(bean);
    }

    public void insertSaleservice(UserInfo user, SaleserviceBean bean) throws Exception {
        SaleserviceDAO dao = new SaleserviceDAO(user);
        dao.insert(bean);
    }

    /**
     * The key is built from obean, not nbean, so the stored row is found by the values it held
     * before the change. Both beans go to the DAO as they are.
     */
    public void updateSaleservice(UserInfo user, SaleserviceBean obean, SaleserviceBean nbean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", obean.getPolicyNo());
        pkey.addKey("sequenceNo", obean.getSequenceNo());
        SaleserviceDAO dao = new SaleserviceDAO(user);
        dao.update(obean, nbean, pkey);
    }

    public void deleteSaleservice(UserInfo user, String policyNo, String sequenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("policyNo", policyNo);
        pkey.addKey("sequenceNo", sequenceNo);
        SaleserviceDAO dao = new SaleserviceDAO(user);
        dao.delete(pkey);
    }


    public void deleteClinic_checkupdetail(UserInfo user, String checkCode, String seqNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("checkCode", checkCode);
        pkey.addKey("seqNo", seqNo);
        Clinic_checkupdetailDAO dao = new Clinic_checkupdetailDAO(user);
        dao.delete(pkey);
    }

    /**
     * Finds the row by company and employeeID taken from oldBean. Changes to those fields in
     * newBean do not change which row is found.
     */
    public void updateClinic_checkup(UserInfo user, Clinic_checkupBean oldBean,
                                     Clinic_checkupBean newBean)
            throws Exception {

        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("company", oldBean.getCompany());
        pkey.addKey("employeeID", oldBean.getEmployeeID());

        Clinic_checkupDAO dao = new Clinic_checkupDAO(user);
        dao.update(oldBean, newBean, pkey);
    }

    public void deleteClinic_insured(UserInfo user, String referenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("referenceNo", referenceNo);
        Clinic_insuredDAO dao = new Clinic_insuredDAO(user);
        dao.delete(pkey);

    }

    public void deleteClinic_insuredname(UserInfo user, String referenceNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("referenceNo", referenceNo);
        Clinic_insurednameDAO dao = new Clinic_insurednameDAO(user);
        dao.delete(pkey);
    }

    /**
     * The only key field is status, so rows are chosen by their status value, not by any row
     * identifier.
     */
    public void deleteClinic_clinicqueue(UserInfo user, String status) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("status", status);
        Clinic_clinicqueueDAO dao = new Clinic_clinicqueueDAO(user);
        dao.delete(pkey);
    }


    public void insertExtendforns101(UserInfo user, Extendforns101Bean extendforns101Bean) throws Exception {
        Extendforns101DAO dao = new Extendforns101DAO(user);
        dao.insert(extendforns101Bean);
    }

    /**
     * No key number is set, so the default key on yymm and applicationNo is used.
     */
    public Record getBankaccountRecordBykey0(UserInfo user, String yymm, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yymm", yymm);
        key.addKey("applicationNo", applicationNo);
        DAOInterface dao = new BankaccountDAO(user);
        BankaccountBean bean = (BankaccountBean) dao.equal(key);
        return bean != null ? BankaccountRecord.getRecord(bean) : null;
    }

    public void insertBankaccount(UserInfo user, BankaccountBean bankaccountBean) throws Exception {
        BankaccountDAO dao = new BankaccountDAO(user);
        dao.insert(bankaccountBean);
    }

    /**
     * The key comes from oldBean's yymm and applicationNo, so a new value for either field in
     * newBean does not change which row is found.
     */
    public void updateBankaccount(UserInfo user, BankaccountBean oldBean, BankaccountBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("yymm", oldBean.getYymm());
        pkey.addKey("applicationNo", oldBean.getApplicationNo());
        BankaccountDAO dao = new BankaccountDAO(user);
        dao.update(oldBean, newBean, pkey);
    }

    /**
     * The bean returned by getRunning is dereferenced without a check, so it must never be null.
     * Otherwise a NullPointerException is thrown.
     */
    public String getVouchernoRunning(UserInfo user) throws Exception {
        VouchernoDAO dao = new VouchernoDAO(user);
        VouchernoBean bean = dao.getRunning();
        return bean.getNextVoucher();
    }

    /**
     * The default key on yymm and applicationNo is the same one
     * getLaser_printqueueBeanByApplicationNo uses for its lookup.
     */
    public void deleteLaser_printqueue(UserInfo user, String yymm, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yymm", yymm);
        key.addKey("applicationNo", applicationNo);
        DAOInterface dao = new Laser_printqueueDAO(user);
        dao.delete(key);
    }

    public void insertPrivilege_millioncase(UserInfo user, Privilege_millioncaseBean bean) throws Exception {
        Privilege_millioncaseDAO dao = new Privilege_millioncaseDAO(user);
        dao.insert(bean);
    }

    /**
     * Returns the bean cast directly, so callers get null when no row matches doctorCode and
     * sequence.
     */
    public DoctorBean getDoctorBySequence(UserInfo user, String doctorCode, String sequence) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("doctorCode", doctorCode);
        key.addKey("sequence", sequence);
        DAOInterface dao = new DoctorDAO(user);
        return (DoctorBean) dao.equal(key);
    }

    public void insertDoctor(UserInfo user, DoctorBean bean) throws Exception {
        DoctorDAO dao = new DoctorDAO(user);
        dao.insert(bean);
    }

    /**
     * Finds the row by the doctorCode and sequence that oldBean held before the edit.
     */
    public void updateDoctor(UserInfo user, DoctorBean oldBean, DoctorBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("doctorCode", oldBean.getDoctorCode());
        pkey.addKey("sequence", oldBean.getSequence());
        DoctorDAO dao = new DoctorDAO(user);
        dao.update(oldBean, newBean, pkey);
    }

    public void deleteDoctor(UserInfo user, String doctorCode, String sequence) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("doctorCode", doctorCode);
        pkey.addKey("sequence", sequence);
        new DoctorDAO(user).delete(pkey);
    }

    /**
     * Looks up by saleCode alone. Returns null when no row matches.
     */
    public Record getSalesblacklistRecordBySaleCode(UserInfo user, String saleCode) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("saleCode", saleCode);
        DAOInterface dao = new SalesblacklistDAO(user);
        SalesblacklistBean bean = (SalesblacklistBean) dao.equal(key);
        return bean != null ? SalesblacklistRecord.getRecord(bean) : null;
    }

    /**
     * saleCode is the whole key and is read from oldBean, so the row is found by its earlier
     * value.
     */
    public void updateSalesblacklist(UserInfo user, SalesblacklistBean oldBean, SalesblacklistBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("saleCode", oldBean.getSaleCode());
        new SalesblacklistDAO(user).update(oldBean, newBean, pkey);
    }

    public void deleteSalesblacklist(UserInfo user, String saleCode) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("saleCode", saleCode);
        new SalesblacklistDAO(user).delete(pkey);

    }

    /**
     * yyyy is passed to the DAO constructor instead of the key, so only bookNo is matched within
     * the DAO built for that yyyy.
     */
    public UbookYYYYBean getUbookYYYYByBookNo(UserInfo user, String yyyy, String bookNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("bookNo", bookNo);
        UbookYYYYDAO dao = new UbookYYYYDAO(user, yyyy);
        return (UbookYYYYBean) dao.equal(pkey);
    }

    public void insertMovie_channel(UserInfo user, Movie_channelBean bean) throws Exception {
        new Movie_channelDAO(user).insert(bean);
    }

    /**
     * yymm goes to the DAO constructor and is not part of the key. The row is matched on
     * applicationNo, addressType and sequence in that DAO.
     */
    public AdrYYMMBean geAdrYYMMBySequence(UserInfo user, String yymm, String applicationNo, String addressType, String sequence) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("applicationNo", applicationNo);
        pkey.addKey("addressType", addressType);
        pkey.addKey("sequence", sequence);
        AdrYYMMDAO dao = new AdrYYMMDAO(user, yymm);
        return (AdrYYMMBean) dao.equal(pkey);
    }

    /**
     * Only employeeNo forms the key, and it is read from oldBean, not from the updated bean.
     */
    public void updateEmployee(UserInfo user, EmployeeBean oldBean, EmployeeBean bean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();

        pkey.addKey("employeeNo", oldBean.getEmployeeNo());

        new EmployeeDAO(user).update(oldBean, bean, pkey);
    }

    public ExpressqueueBean getExpressqueueByApplicationNo(UserInfo user, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        // Key number 1 makes the DAO search on an alternate key, with applicationNo as its only
        // field, instead of the default key.
        key.setKeyNumber(1);
        DAOInterface dao = new ExpressqueueDAO(user);
        return (ExpressqueueBean) dao.equal(key);

    }

    public void insertExpressqueue(UserInfo user, ExpressqueueBean bean) throws Exception {
        new ExpressqueueDAO(user).insert(bean);
    }

    public void deleteExpressqueue(UserInfo user, String applicationNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        // This uses the same key number 1 as getExpressqueueByApplicationNo, so a delete matches
        // by the same applicationNo key that the lookup uses.
        key.setKeyNumber(1);
        new ExpressqueueDAO(user).delete(key);

    }

    /**
     * All four fields, from requestDate through hospitalCode, must be given to match under the
     * default key. A missing row gives null.
     */
    public Record getContacthospitalRecordByKey0(UserInfo user, String requestDate, String referenceNo, String insuredIDNO, String hospitalCode) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("requestDate", requestDate);
        key.addKey("referenceNo", referenceNo);
        key.addKey("insuredIDNO", insuredIDNO);
        key.addKey("hospitalCode", hospitalCode);
        ContacthospitalBean bean = (ContacthospitalBean) new ContacthospitalDAO(user).equal(key);
        return bean != null ? ContacthospitalRecord.getRecord(bean) : null;
    }

    /**
     * code is the only key field. A missing row gives null.
     */
    public Record getHospitalRecordByCode(UserInfo user, String code) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("code", code);
        HospitalBean bean = (HospitalBean) new HospitalDAO(user).equal(key);
        return bean != null ? HospitalRecord.getRecord(bean) : null;

    }

    /**
     * Returns null when no row has this employeeNo.
     */
    public PasswordBean getPasswordByEmployeeNo(UserInfo user, String employeeNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("employeeNo", employeeNo);
        DAOInterface dao = new PasswordDAO(user);
        return (PasswordBean) dao.equal(key);

    }

    /**
     * yyyy goes to the DAO constructor, so it must match the yyyy later passed to
     * getUbookYYYYByBookNo or getUbookYYYYByLetterNo to find this bean.
     */
    public void insertUbookYYYY(UserInfo user, String yyyy, UbookYYYYBean bean) throws Exception {
        new UbookYYYYDAO(user, yyyy).insert(bean);
    }


    public void insertBookpool(UserInfo user, BookpoolBean bean) throws Exception {
        new BookpoolDAO(user).insert(bean);
    }

    /**
     * applicationNo, yyyy and bookNo are all key fields, and deleteRushinfo uses the same three.
     */
    public Record getRushinfoRecordByKey0(UserInfo user, String applicationNo, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        RushinfoBean bean = (RushinfoBean) new RushinfoDAO(user).equal(key);
        return bean != null ? RushinfoRecord.getRecord(bean) : null;
    }

    public void deleteRushinfo(UserInfo user, String applicationNo, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        new RushinfoDAO(user).delete(key);
    }

    /**
     * yyyy is part of the key here, unlike the UbookYYYY lookups, which pass it to the DAO
     * constructor.
     */
    public HbotobrBean getHbotobr(UserInfo user, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        DAOInterface dao = new HbotobrDAO(user);
        return (HbotobrBean) dao.equal(key);
    }

    /**
     * Converts only when getHbotobr found a row. Otherwise returns null.
     */
    public Record getHbotobrRecord(UserInfo user, String yyyy, String bookNo) throws Exception {
        HbotobrBean bean = getHbotobr(user, yyyy, bookNo);
        return bean != null ? HbotobrRecord.getRecord(bean) : null;
    }

    public void insertHbotobr(UserInfo user, HbotobrBean bean) throws Exception {
        new HbotobrDAO(user).insert(bean);
    }

    public void deleteHbotobr(UserInfo user, String yyyy, String bookNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("yyyy", yyyy);
        key.addKey("bookNo", bookNo);
        new HbotobrDAO(user).delete(key);
    }

    public GioseqBean getGioseqByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        // Key number 1 is searched by policyNo alone. The delete below must keep the same key
        // number to match the rows this finds.
        key.setKeyNumber(1);
        DAOInterface dao = new GioseqDAO(user);
        return (GioseqBean) dao.equal(key);
    }

    public void insertGioseq(UserInfo user, GioseqBean bean) throws Exception {
        GioseqDAO dao = new GioseqDAO(user);
        dao.insert(bean);
    }

    public void deleteGioseqByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        // This uses the same key number 1 as getGioseqByPolicyNo, so only policyNo is matched.
        key.setKeyNumber(1);
        new GioseqDAO(user).delete(key);
    }

    public UbookYYYYBean getUbookYYYYByLetterNo(UserInfo user, String yyyy, String letterNo) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("letterNo", letterNo);
        // Key number 3 is searched by letterNo alone. getUbookYYYYByBookNo uses the default key on
        // bookNo.
        pkey.setKeyNumber(3);
        UbookYYYYDAO dao = new UbookYYYYDAO(user, yyyy);
        return (UbookYYYYBean) dao.equal(pkey);
    }

    public void deleteLaser_document(UserInfo user, String documentID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("documentID", documentID);
        DAOInterface dao = new Laser_docdetailDAO(user);
        dao.delete(key);
    }

    /**
     * No key number is set, so the default key is searched by documentType.
     */
    public Laser_documentBean getLaser_documentByDocumentType(UserInfo user, String documentType) throws Exception {
        Laser_documentDAO dao = new Laser_documentDAO(user);
        PrimaryKey k = new PrimaryKey();
        k.addKey("documentType", documentType);
        return (Laser_documentBean) dao.equal(k);
    }

    public Laser_documentBean getLaser_documentByDocumentID(UserInfo user, String documentID) throws Exception {
        Laser_documentDAO dao = new Laser_documentDAO(user);
        PrimaryKey k = new PrimaryKey();
        k.addKey("documentID", documentID);
        // Key number 3 is needed here because documentID alone is not the default key.
        // getLaser_documentByDocumentType searches the default key by documentType.
        k.setKeyNumber(3);

        return (Laser_documentBean) dao.equal(k);
    }

    public void insertLaser_document(UserInfo user, Laser_documentBean bean) throws Exception {
        Laser_documentDAO dao = new Laser_documentDAO(user);
        dao.insert(bean);
    }

    public void insertLaser_docdetail(UserInfo user, Laser_docdetailBean bean) throws Exception {
        Laser_docdetailDAO dao = new Laser_docdetailDAO(user);
        dao.insert(bean);
    }

    /**
     * All three fields must match. Returns null when no row is found.
     */
    public SalivaBean getSalivaByRelation(UserInfo user, String branch, String tempPolicyNo, String relation) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("branch", branch);
        key.addKey("tempPolicyNo", tempPolicyNo);
        key.addKey("relation", relation);
        DAOInterface dao = new SalivaDAO(user);
        SalivaBean bean = (SalivaBean) dao.equal(key);
        return bean;
    }

    public void insertSaliva(UserInfo user, SalivaBean bean) throws Exception {
        new SalivaDAO(user).insert(bean);
    }

    /**
     * All three key fields come from oldBean, so the row is found by its earlier branch,
     * tempPolicyNo and relation.
     */
    public void updateSaliva(UserInfo user, SalivaBean oldBean, SalivaBean newBean) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("branch", oldBean.getBranch());
        pkey.addKey("tempPolicyNo", oldBean.getTempPolicyNo());
        pkey.addKey("relation", oldBean.getRelation());
        new SalivaDAO(user).update(oldBean, newBean, pkey);
    }

    public void deleteSaliva(UserInfo user, String branch, String tempPolicyNo, String relation) throws Exception {
        PrimaryKey pkey = new PrimaryKey();
        pkey.addKey("branch", branch);
        pkey.addKey("tempPolicyNo", tempPolicyNo);
        pkey.addKey("relation", relation);
        new SalivaDAO(user).delete(pkey);
    }

    /**
     * yymm is a key field here, not a DAO constructor argument.
     */
    public Laser_printqueueBean getLaser_printqueueBeanByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
        Laser_printqueueDAO dao = new Laser_printqueueDAO(user);
        PrimaryKey k = new PrimaryKey();
        k.addKey("yymm", yymm);
        k.addKey("applicationNo", applicationNo);
        return (Laser_printqueueBean) dao.equal(k);
    }

    /**
     * Converts the bean from getLaser_printqueueBeanByApplicationNo, or returns null when it is
     * absent.
     */
    public Record getLaser_printqueueRecordByApplicationNo(UserInfo user,String yymm, String applicationNo) throws Exception {
        Laser_printqueueBean bean = getLaser_printqueueBeanByApplicationNo(user,yymm,applicationNo);
        return bean == null ? null : Laser_printqueueRecord.getRecord(bean);
    }

    public void insertLaser_printqueueBean(UserInfo user, Laser_printqueueBean bean) throws Exception {
        Laser_printqueueDAO dao = new Laser_printqueueDAO(user);
        dao.insert(bean);
    }


// Data-access methods that look up, insert, update and delete underwriting records.

    public Laser_docdetailBean getLaser_docdetailBeanByDocumentID(UserInfo user, String documentID) throws Exception {
        // Each method builds its own DAO from user, so no DAO or key is kept between calls.
        Laser_docdetailDAO dao = new Laser_docdetailDAO(user);
        PrimaryKey k = new PrimaryKey();
        // PrimaryKey takes field names as strings. A misspelt name still compiles and only shows
        // up once the DAO uses the key.
        k.addKey("documentID", documentID);
        return (Laser_docdetailBean) dao.equal(k);
    }

    public Record getDmfamilyRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
        DmfamilyBean bean = getDmfamilyByPolicyNo(user, policyNo);
        // When the lookup gives no bean, null is returned, so getRecord is never called with null.
        return (bean != null) ? DmfamilyRecord.getRecord(bean) : null;
    }

    public DmfamilyBean getDmfamilyByPolicyNo(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        return (DmfamilyBean)new DmfamilyDAO(user).equal(key);
    }

    public Record getDmfamilyRecordByReferenceNo(UserInfo user, String referenceNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("referenceNo", referenceNo);
        // Key number 2 is chosen explicitly, so this lookup uses a different key than
        // getDmfamilyByPolicyNo. The single referenceNo field must be what that key is made of;
        // changing the number without the fields would look up by another key.
        key.setKeyNumber(2);
        DAOInterface dao = new DmfamilyDAO(user);
        DmfamilyBean bean = (DmfamilyBean) dao.equal(key);
        // When no bean matches, null is returned instead of calling getRecord.
        return (bean != null) ? DmfamilyRecord.getRecord(bean) : null;
    }

    public Record getDmblacklistRecordByFirstName(UserInfo user, String firstName, String lastName) throws Exception {
        PrimaryKey key = new PrimaryKey();
        // Despite the method name, lastName is part of the key as well. Both names are matched
        // together, and no lookup by firstName alone is made here.
        key.addKey("firstName", firstName);
        key.addKey("lastName", lastName);
        DAOInterface dao = new DmblacklistDAO(user);
        DmblacklistBean bean = (DmblacklistBean) dao.equal(key);
        return (bean != null) ? DmblacklistRecord.getRecord(bean) : null;
    }

    public Oic2553Bean getOic2553ByPolicyNo(UserInfo user, String policyNo) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		return (Oic2553Bean)new Oic2553DAO(user).equal(key);
	}

    public void updateHdcard_replace(UserInfo user, String sequenceNo,
            Hdcard_replaceBean oldBean, Hdcard_replaceBean newBean)
    throws Exception {
        // Unlike the other updates here, the key comes from the sequenceNo argument rather than
        // from oldBean. The caller must pass the sequenceNo of the row that oldBean describes, or
        // the update is aimed at a different row.
        PrimaryKey k = new PrimaryKey();
        k.addKey("sequenceNo", sequenceNo);
        DAOInterface dao = new Hdcard_replaceDAO(user);
        dao.update(oldBean, newBean, k);
    }

    public RandomappBean getRandomapp(UserInfo user, String section, String policyPeriod,
            String employeeID, String branch, String typeOfPolicy) throws Exception {
        // All five fields make up the key. updateRandomapp builds the same five from oldBean, so
        // the two must keep the same order and names.
        PrimaryKey key = new PrimaryKey();
        key.addKey("section", section);
        key.addKey("policyPeriod", policyPeriod);
        key.addKey("employeeID", employeeID);
        key.addKey("branch", branch);
        key.addKey("typeOfPolicy", typeOfPolicy);
        DAOInterface dao = new RandomappDAO(user);
        return (RandomappBean)dao.equal(key);
    }

    public void insertRandomapp(UserInfo user, RandomappBean bean) throws Exception {
        // The bean is inserted as given. No lookup for an existing row is made first, so handling
        // a duplicate key is left to the DAO.
        new RandomappDAO(user).insert(bean);
    }

    public void updateRandomapp(UserInfo user, RandomappBean oldBean, RandomappBean newBean)
    throws Exception {
        // The key is read from oldBean, not newBean, so the stored row is found by its current
        // values. A newBean that changes section, policyPeriod, employeeID, branch or typeOfPolicy
        // is still written to the row it came from. oldBean must not be null, or the first getter
        // throws before the DAO is reached.
        PrimaryKey key = new PrimaryKey();
        key.addKey("section", oldBean.getSection());
        key.addKey("policyPeriod", oldBean.getPolicyPeriod());
        key.addKey("employeeID", oldBean.getEmployeeID());
        key.addKey("branch", oldBean.getBranch());
        key.addKey("typeOfPolicy", oldBean.getTypeOfPolicy());
        new RandomappDAO(user).update(oldBean, newBean, key);
    }
    
    /**
     * ทำการ update ตารางInnerConsultBean
     * @param user 
     * @param oldBean InnerConsultBean ข้อมูลตาราง INNERCONSULT เก่า
     * @param newBean InnerConsultBean ข้อมูลตาราง INNERCONSULT ที่จะใส่ใหม่
     * @throws Exception
     */
    public void updateInnerconsult(UserInfo user, InnerconsultBean oldBean, 
            InnerconsultBean newBean) throws Exception{
        // The key is taken from oldBean, so a consultDate or policyNo changed in newBean still
        // updates the existing row. deleteInnerconsult uses the same two fields.
        PrimaryKey key = new PrimaryKey();
        key.addKey("consultDate", oldBean.getConsultDate());
        key.addKey("policyNo", oldBean.getPolicyNo());
        new InnerconsultDAO(user).update(oldBean, newBean, key);
    }
    
    /**
     * ทำการinsert ตารางDocument
     * @param user 
     * @param bean DocumentBean ข้อมูลตาราง Document ที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertDocument(UserInfo user, DocumentBean bean) throws Exception {
        // The bean is inserted as given, with no check for an existing row.
        new DocumentDAO(user).insert(bean);
    }
    
    public DepartBean getDepartByCode(UserInfo user, String code) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("code", code);
        DAOInterface dao = new DepartDAO(user);
        return (DepartBean) dao.equal(key);
    }
    public Record getDepartRecordByCode(UserInfo user, String code) throws Exception {
        DepartBean bean = getDepartByCode(user, code);
        // When no bean matches, null is returned instead of a Record.
        return bean != null ? DepartRecord.getRecord(bean):null;
    }
    
    public AgentBean getAgentByPolicyNo(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        DAOInterface dao = new AgentDAO(user);
        return (AgentBean) dao.equal(key);
    }
    public Record getAgentRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
        AgentBean bean = getAgentByPolicyNo(user, policyNo);
        return bean != null ? AgentRecord.getRecord(bean):null;
    }
    public PortbookBean getPortbookByRegionCode(UserInfo user, String regionCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("regionCode", regionCode);
        // Key number 1 is set explicitly with regionCode as its only field.
        key.setKeyNumber(1);
        DAOInterface dao = new PortbookDAO(user);
        PortbookBean bean = (PortbookBean) dao.equal(key);
        return bean;
    } 
    
    /**
     * ทำการ update ตารางAgentBean
     * @param user 
     * @param oldBean AgentBean ข้อมูลตาราง Agent เก่า
     * @param newBean AgentBean ข้อมูลตาราง Agent ที่จะใส่ใหม่
     * @throws Exception
     */
    public void updateAgent(UserInfo user, AgentBean oldBean, 
            AgentBean newBean) throws Exception{
        // The key is policyNo from oldBean, which is the same field getAgentByPolicyNo looks up
        // by. oldBean must not be null.
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        new AgentDAO(user).update(oldBean, newBean, key);
    }
    
    public ControldistributeBean getControldistribute(UserInfo user, String underwrt,
            String disDate) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("underwrt", underwrt);
        key.addKey("disDate", disDate);
        DAOInterface dao = new ControldistributeDAO(user);
        return (ControldistributeBean) dao.equal(key);
    }

    public void insertControldistribute(UserInfo user, ControldistributeBean bean) throws Exception{
        new ControldistributeDAO(user).insert(bean);
    }
    
    public void updateControldistribute(UserInfo user, ControldistributeBean oldBean,
            ControldistributeBean newBean) throws Exception{
        // The key is built from oldBean, with the same underwrt and disDate pair used by
        // getControldistribute and deleteControldistribute.
        PrimaryKey key = new PrimaryKey();
        key.addKey("underwrt", oldBean.getUnderwrt());
        key.addKey("disDate", oldBean.getDisDate());
        new ControldistributeDAO(user).update(oldBean, newBean, key);
    }

    public void deleteControldistribute(UserInfo user, String underwrt, String disDate) 
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("underwrt", underwrt);
        key.addKey("disDate", disDate);
        // The row is deleted by the full key of underwrt and disDate. No read is made first.
        new ControldistributeDAO(user).delete(key);
    }

    public WhoworkBean getWhowork(UserInfo user, String jobNo, String employeeNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("jobNo", jobNo);
        key.addKey("employeeNo", employeeNo);
        DAOInterface dao = new WhoworkDAO(user);
        return (WhoworkBean) dao.equal(key);    
    }
    
    public Record getWhoworkRecord(UserInfo user, String jobNo, String employeeNo) throws Exception{
        WhoworkBean bean = getWhowork(user, jobNo, employeeNo);
        // When getWhowork finds no bean, null is returned.
        return bean != null ? WhoworkRecord.getRecord(bean) : null;
    }
    
    public void insertWhowork(UserInfo user, WhoworkBean bean) throws Exception{
        new WhoworkDAO(user).insert(bean);
    }
    
    public void updateWhowork(UserInfo user, WhoworkBean oldBean,
            WhoworkBean newBean) throws Exception{
        // The key is taken from oldBean, so a jobNo or employeeNo changed in newBean still reaches
        // the stored row.
        PrimaryKey key = new PrimaryKey();
        key.addKey("jobNo", oldBean.getJobNo());
        key.addKey("employeeNo", oldBean.getEmployeeNo());
        DAOInterface dao = new WhoworkDAO(user);
        dao.update(oldBean, newBean, key);
    }
    
    /**
     * ทำการ insert ตาราง Whodone
     * @param user 
     * @param bean WhodoneBean ข้อมูลที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertWhodone(UserInfo user, WhodoneBean bean) throws Exception{
         new WhodoneDAO(user).insert(bean);
    }
    
    public PedigreeBean getPedigree(UserInfo user, String whichUnderwrt, String lastName)
    throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("whichUnderwrt", whichUnderwrt);
        key.addKey("lastName", lastName);
        DAOInterface dao = new PedigreeDAO(user);
        return (PedigreeBean) dao.equal(key);
    }
    
    public Record getPedigreeRecord(UserInfo user, String whichUnderwrt, String lastName)
    throws Exception{
        PedigreeBean pedigreeBean = getPedigree(user, whichUnderwrt, lastName); 
        // When getPedigree finds no bean, null is returned.
        return (pedigreeBean != null) ? PedigreeRecord.getRecord(pedigreeBean) : null;
    }
    
    public void insertPedigree(UserInfo user, PedigreeBean bean) throws Exception{
        new PedigreeDAO(user).insert(bean);
    }
    
    public void updatePedigree(UserInfo user, PedigreeBean oldBean, PedigreeBean newBean)
    throws Exception{
        // The key is taken from oldBean, with the same whichUnderwrt and lastName pair used by
        // getPedigree and deletePedigree.
        PrimaryKey key = new PrimaryKey();
        key.addKey("whichUnderwrt", oldBean.getWhichUnderwrt());
        key.addKey("lastName", oldBean.getLastName());
        new PedigreeDAO(user).update(oldBean, newBean, key);
    }

    public void deletePedigree(UserInfo user, String whichUnderwrt, String lastName) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("whichUnderwrt", whichUnderwrt);
        key.addKey("lastName", lastName);
        // The row is deleted by whichUnderwrt and lastName, with no prior lookup.
        new PedigreeDAO(user).delete(key);
    }
    
    /**
     * ทำการ select ตารางMedicalhistoryBean
     * WHERE REFERENCE_NO = ?
     * @param user 
     * @param referenceNo String ข้อมูลตาราง MEDICALHISTOHY
     * @return MedicalhistoryBean ข้อมูลตาราง MEDICALHISTOHY 
     * @throws Exception
     */    
    public MedicalhistoryBean 
    getMedicalhistoryBeanByReferenceNo(UserInfo user, String referenceNo)
    throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("referenceNo", referenceNo);
        // Key number 1 is set explicitly, with referenceNo as its only field.
        key.setKeyNumber(1);
        DAOInterface dao = new MedicalhistoryDAO(user);
        MedicalhistoryBean bean = (MedicalhistoryBean) dao.equal(key);
        return bean;
    }
    
    /**
     * ทำการ select ตารางMedicalhistoryBeanByRequestDate
     * WHERE REQUEST_DATE = ?
     * @param requestDate
     * @param referenceNo
     * @return XTempList ข้อมูลตาราง MEDICALHISTOHY
     * @throws Exception
     */  
    public XTempList selectMedicalhistory(String requestDate, String referenceNo) throws Exception{
        // No UserInfo is taken here. The selector is created without one, unlike the DAO-based
        // methods, and it returns an XTempList rather than a single bean.
        return new SelectMedicalhistoryCunderwrite().selectByRequestDate(requestDate, referenceNo);
    }
    
    /**
     * ทำการ insert ตารางBankperson
     * @param user 
     * @param bean BankpersonBean
     * @throws Exception
     */  
    public void insertBankperson(UserInfo user, BankpersonBean bean) throws Exception{
        new BankpersonDAO(user).insert(bean);
    }
    
    /**
     * ทำการ delete ตารางBankperson
     * ตัวแรก class, ตัวที่2 lastperson
     * @param  user
     * @param  jclass
     * @param  lastperson
     * @throws Exception
     */  
    public void deleteBankperson(UserInfo user, String jclass,
            String lastperson)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        // The key field is named "class". The parameter is called jclass because class is a
        // reserved word in Java and cannot name a variable.
        key.addKey("class", jclass);
        key.addKey("lastperson", lastperson);
        // Deletes by the class and lastperson pair. insertBankperson adds rows without this key
        // being checked here.
        new BankpersonDAO(user).delete(key);
    }
    
    /**
     * ทำการ select ตารางUbookYYYYBeanByRushBook
     * @param user
     * @param yyyy
     * @param rushBook
     * @return UbookYYYYBean ข้อมูลตาราง UBOOKYYYY
     * @throws Exception
     */  
    
    public UbookYYYYBean getUbookYYYYBeanByRushBook(UserInfo user, String yyyy,
            String rushBook)
    throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("rushBook", rushBook);
        // Key number 2 is set so that rushBook alone can serve as the key for this lookup.
        // getUbookYYYYRecordByRushBook sets the same number.
        key.setKeyNumber(2);
        // yyyy goes to the DAO constructor and not into the key. The same rushBook under another
        // yyyy is therefore a separate lookup.
        UbookYYYYDAO dao =  new UbookYYYYDAO(user, yyyy);
        return (UbookYYYYBean) dao.equal(key);
    }

    public Record getUbookYYYYRecordByRushBook(UserInfo user, String yyyy,
            String rushBook)
    throws Exception{
        // This repeats the key built in getUbookYYYYBeanByRushBook instead of calling that method.
        // The two must be changed together, or the bean lookup and the Record lookup will match on
        // different keys.
        PrimaryKey key = new PrimaryKey();
        key.addKey("rushBook", rushBook);
        key.setKeyNumber(2);
        UbookYYYYDAO dao =  new UbookYYYYDAO(user, yyyy);
        UbookYYYYBean bean = (UbookYYYYBean) dao.equal(key);
        // When the lookup gives no bean, null is returned before getRecord is reached.
        return bean == null ? null : UbookYYYYRecord.getRecord(bean);
    }

    /**
     * ทำการ insert ตารางUnwjobprocessBean()
     * @param user 
     * @param bean UnwjobprocessBean ข้อมูลตาราง UNWJOBPROCESS ที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertUnwjobprocess(UserInfo user, UnwjobprocessBean bean) throws Exception{
        DAOInterface dao = new UnwjobprocessDAO(user);
        dao.insert(bean);
    }
    
    public PosttrainerBean
    getPosttrainerBeanByPolicyNo(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        PosttrainerDAO dao = new PosttrainerDAO(user);
        return (PosttrainerBean)dao.equal(key);
    }

    /**
     * ทำการ delete ตาราง INNERCONSULT
     * WHERE CONSULT_DATE = ? AND POLICY_NO = ?
     * @param user
     * @param consultDate
     * @param policyNo
     * @throws Exception
     */
    public void deleteInnerconsult(UserInfo user,
            String consultDate, String policyNo)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("consultDate", consultDate);
        key.addKey("policyNo", policyNo);
        DAOInterface dao = new InnerconsultDAO(user);
        // Deletes by consultDate and policyNo, the same two fields updateInnerconsult takes from
        // oldBean.
        dao.delete(key);
    }
    
    /**
     * ทำการ SelectConcludeforservice ทำการ select ข้อมูลจากตาราง  Concludeforservice
     * SELECT  POLICY_NO  CONSULT_DATE 
     * FROM Concludeforservice WHERE POLICY_NO = ? AND CONSULT_DATE = ?
     * @param policyNo เลขที่กรมธรรม์
     * @param consultDate วันที่
     * @return XTempList ข้อมูล
     * @throws Exception
     */
    public XTempList selectConcludeforserviceCunderwriteByConsultDate( String policyNo, String consultDate
            )
    throws Exception
    {    
        // No UserInfo is taken here. The argument order is policyNo, then consultDate, which is
        // the reverse of deleteInnerconsult.
        return (new SelectConcludeforserviceCunderwrite()).selectByConsultDate(policyNo, consultDate);
    }

    public void insertConcludeforservice(UserInfo user,
            ConcludeforserviceBean bean) 
    throws Exception
    {
        ConcludeforserviceDAO dao = new ConcludeforserviceDAO(user);
        dao.insert(bean);
    }
    
    public ConcludefreelookBean getConcludefreelook(UserInfo user, String policyNo
            ) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        DAOInterface dao = new ConcludefreelookDAO(user);
        return (ConcludefreelookBean)dao.equal(key);
    }
    
    public void insertConcludefreelook(UserInfo user, ConcludefreelookBean bean) 
            throws Exception{
        new ConcludefreelookDAO(user).insert(bean);
    }

    public void updateConcludefreelook(UserInfo user, ConcludefreelookBean oldBean,
            ConcludefreelookBean newBean) throws Exception{
        // The key is policyNo from oldBean, which matches the single field used by
        // getConcludefreelook and deleteConcludefreelook.
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        new ConcludefreelookDAO(user).update(oldBean, newBean, key);
    }
    
    public void deleteConcludefreelook(UserInfo user, String policyNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        // Deletes by policyNo alone, the single field used by the other Concludefreelook methods.
        new ConcludefreelookDAO(user).delete(key);
    }
    
    public MibdiseaseBean getMibdisease(UserInfo user, String mibCode) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("mibCode", mibCode);
        DAOInterface dao = new MibdiseaseDAO(user);
        return (MibdiseaseBean) dao.equal(key);
    }
    
    /**
     * ทำการ select ตาราง Postloancondpay
     * Where  POLICY_NO = ? และ RECEIVE_DATE = ? และ  JOB_NO = ?;
     * @param user  
     * @param policyNo  POLICY_NO
     * @param receiveDate  RECEIVE_DATE
     * @param jobNo JOB_NO
     * @return PostloancondpayBean
     * @throws Exception
     */
    public PostloancondpayBean getPostloancondpayBeanByPolicyNo(UserInfo user, String policyNo,
            String receiveDate, String jobNo)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("receiveDate", receiveDate);
        key.addKey("jobNo", jobNo);
        PostloancondpayDAO dao = new PostloancondpayDAO(user);
        return (PostloancondpayBean) dao.equal(key);
    }
    
    /**
     * ทำการ deletePostloancondpay
     * ลบในตาราง Postloancondpay ด้วย POLICY_NO, RECEIVE_DATE,JOB_NO
     * @param user  
     * @param policyNo  POLICY_NO
     * @param receiveDate  RECEIVE_DATE
     * @param jobNo JOB_NO  
     * @throws Exception
     */
    public void deletePostloancondpay(UserInfo user, String policyNo,
            String receiveDate, String jobNo)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", policyNo);
        key.addKey("receiveDate", receiveDate);
        key.addKey("jobNo", jobNo);
        // Deletes by policyNo, receiveDate and jobNo, the same three fields
        // getPostloancondpayBeanByPolicyNo matches on.
        new PostloancondpayDAO(user).delete(key);
    }
    
    /**
     * ทำการ insert ตารางPostloancondpay
     * @param user 
     * @param bean PostloancondpayBean ข้อมูลที่จะใส่ใหม่
     * @throws Exception
     */
    public void insertPostloancondpay(UserInfo user, PostloancondpayBean bean)
    throws Exception
    {
        PostloancondpayDAO dao = new PostloancondpayDAO(user);
        dao.insert(bean);
    }

    /**
     * ทำการ selectCsiforinvesYYYYMMBeansend_date
     * where (CASE_TYPE = ?) AND (REFERENCE_NO = ?) AND (SEND_DATE = ?)
     * @param  user  
     * @param yyyymm
     * @param caseType  CASE_TYPE
     * @param referenceNo  REFERENCE_NO
     * @param sendDate  SEND_DATE
     * @return CsiforinvesYYYYMMBean 
     * @throws Exception
     */
    public CsiforinvesYYYYMMBean 
    getCsiforinvesYYYYMMBeanBySendDate(UserInfo user, String yyyymm,
            String caseType, String referenceNo,
            String sendDate)
    throws Exception
    {
        PrimaryKey key = new PrimaryKey();
        key.addKey("caseType", caseType);
        key.addKey("referenceNo", referenceNo);
        key.addKey("sendDate", sendDate);
        // yyyymm is given to the DAO and not added to the key. Only caseType, referenceNo and
        // sendDate are matched within that yyyymm.
        CsiforinvesYYYYMMDAO dao = new CsiforinvesYYYYMMDAO(user, yyyymm);
        return (CsiforinvesYYYYMMBean) dao.equal(key);
    }
    
    /**updateCsiforinvesYYYYMM
     * where (CASE_TYPE = ?) AND (REFERENCE_NO = ?) AND (SEND_DATE = ?)
     * @param user 
     * @param yyyymm 
     * @param oldBean CsiforinvesYYYYMMBean 
     * @param newBean CsiforinvesYYYYMMBean 
     * @throws Exception
     */
    public void updateCsiforinvesYYYYMM(UserInfo user,
            String yyyymm,CsiforinvesYYYYMMBean oldBean,
            CsiforinvesYYYYMMBean newBean)
    throws Exception
    {
        // The key is read from oldBean, so a caseType, referenceNo or sendDate changed in newBean
        // is written to the row oldBean came from.
        PrimaryKey key = new PrimaryKey();
        key.addKey("caseType", oldBean.getCaseType());
        key.addKey("referenceNo", oldBean.getReferenceNo());
        key.addKey("sendDate", oldBean.getSendDate());
        // yyyymm must be the same one used to read oldBean, or the key from oldBean is applied
        // under a different yyyymm.
        new CsiforinvesYYYYMMDAO(user, yyyymm).update(oldBean, newBean, key);
    }
    /**
     * ทำการselect Postcomment
     * where POST_COMMENTBean.policy_no=? AND 
     * POST_COMMENTBean.record_date=? and POST_COMMENTBean.sequence_no=?
     * @param user ข้อมูลผู้ทำการ select
     * @param policyNo เลขที่กรมธรรม์
     * @param recordDate วันที่เลขระเบียน
     * @param sequenceNo เลขที่ sequenceNo
     * @return Record ข้อมูลตาราง post_comment
     * @throws Exception
     */
    public Record getPostcommentRecordBySequenceNo(UserInfo user, String policyNo,
            String recordDate, String sequenceNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo",policyNo);
        key.addKey("recordDate",recordDate);
        key.addKey("sequenceNo",sequenceNo);
        DAOInterface dao = new PostcommentDAO(user);
        PostcommentBean bean = (PostcommentBean)dao.equal(key);
        // When the lookup gives no bean, null is returned instead of a Record.
        return (bean == null) ? null : PostcommentRecord.getRecord(bean);
    }
     
    /**
     * ทำการ insert ข้อมูลเข้าตาราง POST_COMMENTBean
     * @param user ข้อมูลผู้ทำการ insert
     * @param bean PostcommentBean ข้อมูลตาราง POST_COMMENT
     * @throws Exception
     */
    public void insertPostcomment(UserInfo user, PostcommentBean bean)
    throws Exception{
        new PostcommentDAO(user).insert(bean);
    }
    
    /**
     * ทำการ update ข้อมูลใน ตาราง POST_COMMENTBean
     * @param user ข้อมูลผู้ทำ update
     * @param oldBean PostcommentBean ข้อมูลตาราง POST_COMMENT เก่า 
     * @param newBean PostcommentBean ข้อมูลตาราง POST_COMMENT ที่ต้องการจะ update
     * @throws Exception
     */
    public void updatePostcomment(UserInfo user, PostcommentBean oldBean,
            PostcommentBean newBean)
    throws Exception{
        // The key is read from oldBean, with the same three fields used by
        // getPostcommentRecordBySequenceNo and deletePostcomment.
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo", oldBean.getPolicyNo());
        key.addKey("recordDate", oldBean.getRecordDate());
        key.addKey("sequenceNo", oldBean.getSequenceNo());
        DAOInterface dao = new PostcommentDAO(user);
        dao.update(oldBean, newBean, key);
    }
    
    /**
     * ทำการ delete ข้อมูลใน ตาราง POST_COMMENTBean
     * @param user ข้อมูลผู้ทำ delete
     * @param policyNo เลขที่กรมธรรม์
     * @param recordDate วันที่เลขระเบียน
     * @param sequenceNo เลขที่ sequenceNo
     * @throws Exception
     */
    public void deletePostcomment(UserInfo user, String policyNo, String recordDate,
    		String sequenceNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("policyNo",policyNo);
        key.addKey("recordDate",recordDate);
        key.addKey("sequenceNo",sequenceNo);
        DAOInterface dao = new PostcommentDAO(user);
        // Deletes by the same three fields the Postcomment lookup and update use.
        dao.delete(key);
    }


/*
 * Data-access helpers for underwriting records: inserts, keyed updates and deletes,
 * and lookups that return beans or record views.
 */

	/**
	 * Every method builds a new DAO from userInfo for each call, so the class keeps no state
	 * between calls and callers can share one instance.
	 */
	public void insertCommentconsult(UserInfo userInfo, CommentconsultBean bean) throws Exception {
		CommentconsultDAO dao = new CommentconsultDAO(userInfo);
		dao.insert(bean);
	}

	public Region_signerBean getRegion_signerByRegionCodeDocType(UserInfo userInfo, String regionCode,
			String docType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("docType", docType);

		Region_signerDAO dao = new Region_signerDAO(userInfo);
		return (Region_signerBean)dao.equal(key);
	}

	/**
	 * This delegates to the bean lookup and wraps a hit as a Record. A miss stays null rather than
	 * becoming an empty record.
	 */
	public Record getRegion_signerRecordByRegionCodeDocType(UserInfo userInfo, String regionCode,
			String docType) throws Exception {
		Region_signerBean bean = getRegion_signerByRegionCodeDocType(userInfo, regionCode, docType);

		return (bean != null) ? Region_signerRecord.getRecord(bean) : null;
	}

	/**
	 * reference and companyCode together form the key. Returns null when no row matches.
	 */
	public Record getCompanycodeRecord(UserInfo userInfo, String reference, String companyCode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("reference", reference);
		key.addKey("companyCode", companyCode);

		CompanycodeDAO dao = new CompanycodeDAO(userInfo);
		CompanycodeBean bean = (CompanycodeBean) dao.equal(key);

		return (bean != null) ? CompanycodeRecord.getRecord(bean) : null;
	}

	/**
	 * The row is located by the reference and companyCode of oldBean, so newBean may carry
	 * different key values and the old row is still found.
	 */
	public void updateCompanycode(UserInfo userInfo, CompanycodeBean oldBean, CompanycodeBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("reference", oldBean.getReference());
		key.addKey("companyCode", oldBean.getCompanyCode());

		CompanycodeDAO dao = new CompanycodeDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertCompanycode(UserInfo userInfo, CompanycodeBean bean) throws Exception {
		CompanycodeDAO dao = new CompanycodeDAO(userInfo);
		dao.insert(bean);
	}

	public void insertPosttrainer(UserInfo userInfo, PosttrainerBean bean) throws Exception {
		PosttrainerDAO dao = new PosttrainerDAO(userInfo);
		dao.insert(bean);
	}

	public void deletePosttrainer(UserInfo userInfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		PosttrainerDAO dao = new PosttrainerDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * All four fields together form the key, so a delete removes only the row matching
	 * referenceNo, receiveDate, jobNo and seqNo.
	 */
	public void deleteUnwjobprocess(UserInfo userInfo, String referenceNo, String receiveDate,
			String jobNo, String seqNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("receiveDate", receiveDate);
		key.addKey("jobNo", jobNo);
		key.addKey("seqNo", seqNo);

		UnwjobprocessDAO dao = new UnwjobprocessDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * The row to change is found by the policyNo of oldBean, and newBean supplies the values
	 * written in its place.
	 */
	public void updatePosttrainer(UserInfo userInfo, PosttrainerBean oldBean, PosttrainerBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());

		DAOInterface dao = new PosttrainerDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The key is built from tempPolicyNo, bookNo, type and sequence, the same four fields
	 * updateRegion_informdetail uses to find a row.
	 */
	public void deleteRegion_informdetail(UserInfo userInfo, String tempPolicyNo, String bookNo,
			String type, String sequence, String lineNo) throws Exception {

		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("bookNo", bookNo);
		key.addKey("type", type);
		key.addKey("sequence", sequence);

		Region_informdetailDAO dao = new Region_informdetailDAO(userInfo);
		dao.delete(key);
	}

	public void insertRegion_informdetail(UserInfo userInfo, Region_informdetailBean bean)
			throws Exception {
		Region_informdetailDAO dao = new Region_informdetailDAO(userInfo);
		dao.insert(bean);
	}

	public void insertRegion_informbook(UserInfo userInfo, Region_informbookBean bean)
			throws Exception {
		Region_informbookDAO dao = new Region_informbookDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * All four key fields come from obean, so a row whose tempPolicyNo, bookNo, type or sequence
	 * changes in nbean is still located by its old values.
	 */
	public void updateRegion_informdetail(UserInfo userInfo, Region_informdetailBean obean,
			Region_informdetailBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", obean.getTempPolicyNo());
		key.addKey("bookNo", obean.getBookNo());
		key.addKey("type", obean.getType());
		key.addKey("sequence", obean.getSequence());

		DAOInterface dao = new Region_informdetailDAO(userInfo);
		dao.update(obean, nbean, key);
	}

	/**
	 * The yyyy string goes to the DAO constructor and picks which yearly set of rows is searched,
	 * so the same referenceNo can give different results for different years.
	 */
	public UbookYYYYBean getUbookYYYYByReferenceNo(UserInfo userInfo, String yyyy, String referenceNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		// Key number 1 is set so that referenceNo alone drives the match. Most other lookups in
		// this class leave the key number unset.
		key.setKeyNumber(1);

		UbookYYYYDAO dao = new UbookYYYYDAO(userInfo, yyyy);
		return (UbookYYYYBean)dao.equal(key);
	}

	public DocumentBean getDocumentByDocumentNo(UserInfo userInfo, String documentNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("documentNo", documentNo);

		DocumentDAO dao = new DocumentDAO(userInfo);
		return (DocumentBean)dao.equal(key);
	}

	public void insertProvinceblacklist(UserInfo userInfo, ProvinceblacklistBean bean)
			throws Exception {
		ProvinceblacklistDAO dao = new ProvinceblacklistDAO(userInfo);
		dao.insert(bean);
	}

	public void insertBranchblacklist(UserInfo userInfo, BranchblacklistBean bean) throws Exception {
		BranchblacklistDAO dao = new BranchblacklistDAO(userInfo);
		dao.insert(bean);
	}

	public void insertBlacklistcomment(UserInfo userInfo, BlacklistcommentBean bean) throws Exception {
		BlacklistcommentDAO dao = new BlacklistcommentDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * saleCode, sequence, applicationNo and yymm together form the key.
	 */
	public void deleteBlacklistcomment(UserInfo userInfo, String saleCode, String sequence,
			String applicationNo, String yymm) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("saleCode", saleCode);
		key.addKey("sequence", sequence);
		key.addKey("applicationNo", applicationNo);
		key.addKey("yymm", yymm);

		BlacklistcommentDAO dao = new BlacklistcommentDAO(userInfo);
		dao.delete(key);
	}

	public void insertHospitalblacklist(UserInfo userInfo, HospitalblacklistBean bean)
			throws Exception {
		HospitalblacklistDAO dao = new HospitalblacklistDAO(userInfo);
		dao.insert(bean);
	}

	public PreunderwrtBean getPreunderwrtByEmployeeIDApplication(UserInfo userInfo, String employeeID,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);

		PreunderwrtDAO dao = new PreunderwrtDAO(userInfo);
		return (PreunderwrtBean) dao.equal(k);
	}

	public void insertDept(UserInfo userInfo, DebtBean bean) throws Exception {
		DebtDAO dao = new DebtDAO(userInfo);
		dao.insert(bean);
	}

	public void insertReplacerider(UserInfo userInfo, ReplaceriderBean bean) throws Exception {
		ReplaceriderDAO dao = new ReplaceriderDAO(userInfo);
		dao.insert(bean);
	}

	public void insertReplacedetail(UserInfo userInfo, ReplacedetailBean bean) throws Exception {
		ReplacedetailDAO dao = new ReplacedetailDAO(userInfo);
		dao.insert(bean);
	}

	public void deleteHospitalblacklist(UserInfo userInfo, String doctorName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("doctorName", doctorName);

		HospitalblacklistDAO dao = new HospitalblacklistDAO(userInfo);
		dao.delete(key);
	}

	public void deleteProvinceblacklist(UserInfo userInfo, String provinceName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("provinceName", provinceName);

		ProvinceblacklistDAO dao = new ProvinceblacklistDAO(userInfo);
		dao.delete(key);
	}

	public void deleteBranchblacklist(UserInfo userInfo, String branchCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("branchCode", branchCode);

		BranchblacklistDAO dao = new BranchblacklistDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * This uses the same two-field key as getPreunderwrtByEmployeeIDApplication, so both
	 * employeeID and applicationNo are required even though the name mentions only the
	 * application.
	 */
	public Record getPreunderwrtRecordByApplicationNo(UserInfo userInfo, String employeeID,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("employeeID", employeeID);
		k.addKey("applicationNo", applicationNo);

		DAOInterface dao = new PreunderwrtDAO(userInfo);
		PreunderwrtBean bean = (PreunderwrtBean) dao.equal(k);

		return (bean == null) ? null : PreunderwrtRecord.getRecord(bean);
	}

	/**
	 * policyNo and payPeriod form the key. yyyymmdd goes to the DAO, so a later
	 * updatePayrecordYYYYMMDD must pass the same date string to reach the same row. Returns null
	 * when nothing matches.
	 */
	public Record getPayrecordYYYYMMDDRecordByPolicyNo(UserInfo userInfo, String yyyymmdd,
			String policyNo, String payPeriod) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);

		DAOInterface dao = new PayrecordYYYYMMDDDAO(userInfo, yyyymmdd);
		PayrecordYYYYMMDDBean bean = (PayrecordYYYYMMDDBean)dao.equal(key);

		return (bean != null) ? PayrecordYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * This uses the same key shape as getPayrecordYYYYMMDDRecordByPolicyNo but reads through
	 * PayrecordindYYYYMMDDDAO. Returns null when nothing matches.
	 */
	public Record getPayrecordindYYYYMMDDRecordByPolicyNo(UserInfo userInfo,
			String yyyymmdd, String policyNo, String payPeriod) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);

		DAOInterface dao = new PayrecordindYYYYMMDDDAO(userInfo, yyyymmdd);
		PayrecordindYYYYMMDDBean bean = (PayrecordindYYYYMMDDBean)dao.equal(key);

		return (bean != null) ? PayrecordindYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * yyyymmdd selects the set the bean is written into, and a read must use the same value to
	 * find it again.
	 */
	public void insertPayrecordYYYYMMDD(UserInfo userInfo, String yyyymmdd, PayrecordYYYYMMDDBean bean)
			throws Exception {
		DAOInterface dao = new PayrecordYYYYMMDDDAO(userInfo, yyyymmdd);
		dao.insert(bean);
	}

	public void insertPayrecordindYYYYMMDD(UserInfo userInfo, String yyyymmdd,
			PayrecordindYYYYMMDDBean bean) throws Exception {
		DAOInterface dao = new PayrecordindYYYYMMDDDAO(userInfo, yyyymmdd);
		dao.insert(bean);
	}

	/**
	 * The row is located by the policyNo and payPeriod of obean, within the set chosen by
	 * yyyymmdd.
	 */
	public void updatePayrecordYYYYMMDD(UserInfo userInfo, String yyyymmdd,
			PayrecordYYYYMMDDBean obean, PayrecordYYYYMMDDBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", obean.getPolicyNo());
		key.addKey("payPeriod", obean.getPayPeriod());

		DAOInterface dao = new PayrecordYYYYMMDDDAO(userInfo, yyyymmdd);
		dao.update(obean, nbean, key);
	}

	public YellowinfoBean getYellowinfoByHealthCode(UserInfo userInfo, String healthCode)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("healthCode", healthCode);
		// As in getUbookYYYYByReferenceNo, key number 1 is chosen so that healthCode alone is
		// matched.
		k.setKeyNumber(1);

		YellowinfoDAO dao = new YellowinfoDAO(userInfo);
		return (YellowinfoBean) dao.equal(k);
	}

	/**
	 * flag is the whole key. Returns null when no row has it.
	 */
	public Record getPfrangeRecordByFlag(UserInfo userInfo, String flag) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("flag", flag);

		DAOInterface dao = new PfrangeDAO(userInfo);
		PfrangeBean bean = (PfrangeBean)dao.equal(key);

		return (bean != null) ? PfrangeRecord.getRecord(bean) : null;
	}

	/**
	 * The row is found by the flag of obean.
	 */
	public void updatePfrange(UserInfo userInfo, PfrangeBean obean, PfrangeBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("flag", obean.getFlag());

		DAOInterface dao = new PfrangeDAO(userInfo);
		dao.update(obean, nbean, key);
	}

	/**
	 * Returns null when the yyyy set holds no row for policyNo.
	 */
	public Record getDmrenewpaYYYYRecordByPolicyNo(UserInfo userInfo, String yyyy, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new DmrenewpaYYYYDAO(userInfo, yyyy);
		DmrenewpaYYYYBean bean = (DmrenewpaYYYYBean)dao.equal(key);

		return (bean == null) ? null : DmrenewpaYYYYRecord.getRecord(bean);
	}

	public void insertDmrenewpaYYYY(UserInfo userInfo, String yyyy, DmrenewpaYYYYBean bean) throws Exception {
		DAOInterface dao = new DmrenewpaYYYYDAO(userInfo, yyyy);
		dao.insert(bean);
	}

	/**
	 * yyyy must match the value used when the row was inserted or read. Otherwise the policyNo of
	 * oldBean is looked up in a different set.
	 */
	public void updateDmrenewpaYYYY(UserInfo userInfo, String yyyy, DmrenewpaYYYYBean oldBean,
			DmrenewpaYYYYBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());

		DAOInterface dao = new DmrenewpaYYYYDAO(userInfo, yyyy);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The row is keyed by the policyNo of oldBean. The DAO is created before the key, but neither
	 * step depends on the other.
	 */
	public void updateCanceldmpolicy(UserInfo userInfo, CanceldmpolicyBean oldBean, CanceldmpolicyBean newBean)
			throws Exception {
		DAOInterface dao = new CanceldmpolicyDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());

		dao.update(oldBean, newBean, k);
	}

	public void insertDmoperation(UserInfo userInfo, DmoperationBean bean) throws Exception {
		DAOInterface dao = new DmoperationDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * channelCode and opCode together form the key.
	 */
	public void deleteDmoperation(UserInfo userInfo, String channelCode, String opCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);
		key.addKey("opCode", opCode);

		DAOInterface dao = new DmoperationDAO(userInfo);
		dao.delete(key);
	}

	public void insertDmtsrmovement(UserInfo userInfo, DmtsrmovementBean bean) throws Exception {
		DAOInterface dao = new DmtsrmovementDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * idNo, statusDate and seq together form the key.
	 */
	public void deleteDmtsrmovement(UserInfo userInfo, String idNo, String statusDate, String seq)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("idNo", idNo);
		key.addKey("statusDate", statusDate);
		key.addKey("seq", seq);

		DAOInterface dao = new DmtsrmovementDAO(userInfo);
		dao.delete(key);
	}

	public DmtsrstructBean getDmtsrstructByAgentCode(UserInfo userInfo, String agentCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", agentCode);

		DAOInterface dao = new DmtsrstructDAO(userInfo);
		DmtsrstructBean bean = (DmtsrstructBean)dao.equal(key);

		return bean;
	}

	/**
	 * A null bean from getDmtsrstructByAgentCode gives a null Record.
	 */
	public Record getDmtsrstructRecordByAgentCode(UserInfo userInfo, String agentCode) throws Exception {
		DmtsrstructBean bean = getDmtsrstructByAgentCode(userInfo, agentCode);

		return (bean != null) ? DmtsrstructRecord.getRecord(bean) : null;
	}

	/**
	 * The row is found by the agentCode of oldBean.
	 */
	public void updateDmtsrstruct(UserInfo userInfo, DmtsrstructBean oldBean, DmtsrstructBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", oldBean.getAgentCode());

		DAOInterface dao = new DmtsrstructDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertDmtsrstruct(UserInfo userInfo, DmtsrstructBean bean) throws Exception {
		DAOInterface dao = new DmtsrstructDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * yymm goes to the DAO constructor, so the same agentCode can return a different bean, or
	 * null, for each yymm.
	 */
	public DmtsrstructYYMMBean getDmtsrstructYYMMByAgentCode(UserInfo userInfo, String yymm,
			String agentCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", agentCode);

		DAOInterface dao = new DmtsrstructYYMMDAO(userInfo, yymm);
		DmtsrstructYYMMBean bean = (DmtsrstructYYMMBean)dao.equal(key);

		return bean;
	}

	/**
	 * A null bean for the given yymm and agentCode gives a null Record.
	 */
	public Record getDmtsrstructYYMMRecordByAgentCode(UserInfo userInfo, String yymm, String agentCode)
			throws Exception {
		DmtsrstructYYMMBean bean = getDmtsrstructYYMMByAgentCode(userInfo, yymm, agentCode);

		return (bean != null) ? DmtsrstructYYMMRecord.getRecord(bean) : null;
	}

	/**
	 * The row is located by the agentCode of oldBean within the yymm set. That yymm must be the
	 * one used to read oldBean.
	 */
	public void updateDmtsrstructYYMM(UserInfo userInfo, String yymm, DmtsrstructYYMMBean oldBean,
			DmtsrstructYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("agentCode", oldBean.getAgentCode());

		DAOInterface dao = new DmtsrstructYYMMDAO(userInfo, yymm);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The key goes to getRunning rather than equal, and whatever bean the DAO returns for
	 * portBranch and useFlag is passed back unchanged.
	 */
	public TakafulrpBean getTakafulrpRunning(UserInfo userInfo, String portBranch, String useFlag)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("portBranch", portBranch);
		key.addKey("useFlag", useFlag);

		TakafulrpDAO dao = new TakafulrpDAO(userInfo);
		return dao.getRunning(key);
	}

	/**
	 * This mirrors getTakafulrpRunning, with LiferpngDAO and the same portBranch and useFlag key.
	 */
	public LiferpngBean getLiferpngRunning(UserInfo userInfo, String portBranch, String useFlag)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("portBranch", portBranch);
		key.addKey("useFlag", useFlag);

		LiferpngDAO dao = new LiferpngDAO(userInfo);
		return dao.getRunning(key);
	}

	/** The range row is found by oldBean's portBranch and useFlag (newBean may change useFlag). */
	public void updateTakafulrp(UserInfo userInfo, TakafulrpBean oldBean, TakafulrpBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("portBranch", oldBean.getPortBranch());
		key.addKey("useFlag", oldBean.getUseFlag());
		DAOInterface dao = new TakafulrpDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void updateLiferpng(UserInfo userInfo, LiferpngBean oldBean, LiferpngBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("portBranch", oldBean.getPortBranch());
		key.addKey("useFlag", oldBean.getUseFlag());
		DAOInterface dao = new LiferpngDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertLiferpng(UserInfo userInfo, LiferpngBean bean) throws Exception {
		DAOInterface dao = new LiferpngDAO(userInfo);
		dao.insert(bean);
	}

	public void insertRprange(UserInfo userInfo, RprangeBean bean) throws Exception {
		DAOInterface dao = new RprangeDAO(userInfo);
		dao.insert(bean);
	}


/*
 * Entry point for the underwrite tables. It holds no fields, so every call builds its own DAO or
 * select helper from the caller's arguments. All checks and persistence rules live in those
 * objects, and their exceptions pass straight to the caller.
 */

    /**
     * Inserts the bean exactly as given; no checks or defaults are applied here before the DAO
     * sees it.
     */
    public void insertDmtsrhistorystruct(UserInfo userInfo,DmtsrhistorystructBean bean)throws Exception{
        DAOInterface dao=new DmtsrhistorystructDAO(userInfo);
        dao.insert(bean);
    }
    /**
     * Deletes by the full key of idNo, changeDate and seq. Every part comes straight from the
     * caller with no null or blank check.
     */
    public void deleteDmtsrhistorystruct(UserInfo userInfo,String idNo,String changeDate,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("changeDate",changeDate);
        key.addKey("seq",seq);
        DAOInterface dao=new DmtsrhistorystructDAO(userInfo);
        dao.delete(key);
    }



    public void insertDmtsraddress(UserInfo userInfo,DmtsraddressBean bean)throws Exception{
        DAOInterface dao=new DmtsraddressDAO(userInfo);
        dao.insert(bean);
    }

    public void deleteDmtsraddress(UserInfo userInfo,String idNo,String addressType)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("addressType",addressType);

        DAOInterface dao=new DmtsraddressDAO(userInfo);
        dao.delete(key);
    }

    public void insertDmsalesemail(UserInfo userInfo,DmsalesemailBean bean)throws Exception{
        DAOInterface dao=new DmsalesemailDAO(userInfo);
        dao.insert(bean);
    }
    public void deleteDmsalesemail(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);

        DAOInterface dao=new DmsalesemailDAO(userInfo);
        dao.delete(key);
    }

    public void insertDmtsrphone(UserInfo userInfo,DmtsrphoneBean bean)throws Exception{
        DAOInterface dao=new DmtsrphoneDAO(userInfo);
        dao.insert(bean);
    }

    public void deleteDmtsrphone(UserInfo userInfo,String idNo,String type,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("type",type);
        key.addKey("seq",seq);

        DAOInterface dao=new DmtsrphoneDAO(userInfo);
        dao.delete(key);
    }



    /**
     * Returns whatever equal yields, cast to the bean type. Callers should allow for null when no
     * row matches, the case the Record-returning methods below test for.
     */
    public DmtsremergencyBean getDmtsremergencyBySeq(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);
        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        DmtsremergencyBean bean=(DmtsremergencyBean)dao.equal(key);
        return bean;
    }
    public void insertDmtsremergency(UserInfo userInfo,DmtsremergencyBean bean)throws Exception{
        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        dao.insert(bean);
    }
    /**
     * The key is taken from oldBean, not newBean, so the row addressed is the one as it stood
     * before the edit, whatever newBean holds in idNo or seq.
     */
    public void updateDmtsremergency(UserInfo userInfo,DmtsremergencyBean oldBean,DmtsremergencyBean newBean)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",oldBean.getIdNo());
        key.addKey("seq",oldBean.getSeq());

        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        dao.update(oldBean,newBean,key);
    }

    public void deleteDmtsremergency(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);

        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        dao.delete(key);
    }



    /**
     * The lookup key here has three parts; type sits between idNo and seq, the same as in the
     * update and delete for this table.
     */
    public DmtsrhistoryworkBean getDmtsrhistoryworkBySeq(UserInfo userInfo,String idNo,String type,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("type",type);
        key.addKey("seq",seq);
        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        DmtsrhistoryworkBean bean=(DmtsrhistoryworkBean)dao.equal(key);
        return bean;
    }

    public void insertDmtsrhistorywork(UserInfo userInfo,DmtsrhistoryworkBean bean)throws Exception{
        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        dao.insert(bean);
    }



    /**
     * Same rule as the emergency update: idNo, type and seq all come from oldBean, so the pre-edit
     * row is the one changed.
     */
    public void updateDmtsrhistorywork(UserInfo userInfo,DmtsrhistoryworkBean oldBean,DmtsrhistoryworkBean newBean)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",oldBean.getIdNo());
        key.addKey("type",oldBean.getType());
        key.addKey("seq",oldBean.getSeq());

        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        dao.update(oldBean,newBean,key);
    }

    public void deleteDmtsrhistorywork(UserInfo userInfo,String idNo,String type,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("type",type);
        key.addKey("seq",seq);

        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        dao.delete(key);
    }

    public void deleteDmsalesuspended(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);

        DAOInterface dao=new DmsalesuspendedDAO(userInfo);
        dao.delete(key);
    }


 public void insertDmsalesuspended(UserInfo userInfo,DmsalesuspendedBean bean)throws Exception{
        DAOInterface dao=new DmsalesuspendedDAO(userInfo);
        dao.insert(bean);
    }


  public void insertEmployee(UserInfo userInfo, EmployeeBean bean) throws Exception {
    new EmployeeDAO(userInfo).insert(bean);
  }


  /**
   * The select helpers take no UserInfo, unlike the DAO-backed methods. Range bounds pass through
   * unchanged, so their format and whether the ends are inclusive are decided by the helper.
   */
  public XTempList selectInvestigationBetweenRequestDate(String sRequestDate,String eRequestDate)throws Exception{
    return new SelectInvestigationCunderwrite().selectBetweenRequestDate(sRequestDate, eRequestDate);
  }

  /**
   * Keep this key in step with deleteInvestigation and updateInvestigation, which use the same
   * three fields: caseType, referenceNo and requestDate.
   */
  public InvestigationBean getInvestigationByRequestDate(UserInfo userInfo,String caseType,String referenceNo,String requestDate)throws Exception{

    PrimaryKey key=new PrimaryKey();
    key.addKey("caseType",caseType);
    key.addKey("referenceNo",referenceNo);
    key.addKey("requestDate",requestDate);
    DAOInterface dao = new InvestigationDAO(userInfo);
    InvestigationBean bean = (InvestigationBean) dao.equal(key);
    return bean;
  }
  public void insertInvestigation(UserInfo userInfo,InvestigationBean bean)throws Exception{
    DAOInterface dao=new InvestigationDAO(userInfo);
    dao.insert(bean);
  }
  public void deleteInvestigation(UserInfo userInfo,String caseType,String referenceNo,String requestDate)throws Exception{
    PrimaryKey key=new PrimaryKey();
    key.addKey("caseType",caseType);
    key.addKey("referenceNo",referenceNo);
    key.addKey("requestDate",requestDate);
    new InvestigationDAO(userInfo).delete(key);
  }

  /**
   * Both this method and the next take yymm as the first argument and pass it unchanged to
   * SelectApplnYYMMCunderwrite.
   */
  public XTempList selectApplnYYMMByPolicyDate(String yymm,String policyDate)throws Exception{
    return new SelectApplnYYMMCunderwrite().selectByPolicyDate(yymm, policyDate);
  }

  public XTempList selectApplnYYMMByRpNo(String yymm,String rpNo)throws Exception{
    return new SelectApplnYYMMCunderwrite().selectByRpNo(yymm, rpNo);
  }

  public XTempList selectContacthospitalBetweenRequestDate(String sRequestDate,String eRequestDate)throws Exception{
    return new SelectContacthospitalCunderwrite().selectBetweenRequestDate(sRequestDate, eRequestDate);
  }

  public XTempList selectPostconcludeCunderwriteByPolicyNo(String policyNo)throws Exception{
    return new SelectPostconcludeCunderwrite().selectByPolicyNo(policyNo);
  }
  public XTempList selectRefuseByReferenceNo(String referenceNo)throws Exception{
    return new SelectRefuseCunderwrite().selectByReferenceNo(referenceNo);
  }
  public XTempList selectRefuseBetweenCancelDate(String sCancelDate,String eCancelDate)throws Exception{
    return new SelectRefuseCunderwrite().selectBetweenCancelDate(sCancelDate, eCancelDate);
  }
  public XTempList selectPreunderwrtYYMMAll(String yymm)throws Exception{
    return new SelectPreunderwrtYYMMCunderwrite().selectAll(yymm);
  }

    public XTempList selectPreunderwrtBetweenQueueDate(String sQueueDate,String eQueueDate)throws Exception{
      return new SelectPreunderwrtCunderwrite().selectBetweenQueueDate(sQueueDate, eQueueDate);
    }
    public XTempList selectCancelnewpolicyBetweenPolicyNo(String sPolicyNo,String ePolicyNo)throws Exception{
      return new SelectCancelnewpolicyCunderwrite().selectBetweenPolicyNo(sPolicyNo, ePolicyNo);
    }
    public XTempList selectDocumentBetweendocumentNo(String sDocumentNo,String eDocumentNo)throws Exception{
      return new SelectDocumentCunderwrite().selectDocumentBetweenDocumentNo(sDocumentNo, eDocumentNo);
    }
    public XTempList selectInvestotherexpenseByOrderNo(String orderNo)throws Exception{
      return new SelectInvestotherexpenseCunderwrite().selectByOrderNo(orderNo);
    }
    public XTempList selectInvestigatorvisitByReferenceNo(String caseType,String referenceNo)throws Exception{
      return new SelectInvestigatorvisitCunderwrite().selectByReferenceNo(caseType,referenceNo);
    }
    public void insertInvestigatorvisit(UserInfo userInfo, InvestigatorvisitBean bean) throws Exception {
      DAOInterface dao = new InvestigatorvisitDAO(userInfo);
      dao.insert(bean);
    }
    public void insertOtheraspect(UserInfo userInfo, OtheraspectBean bean) throws Exception {
      DAOInterface dao = new OtheraspectDAO(userInfo);
      dao.insert(bean);
    }
    public void insertCommentforinvestigator(UserInfo userInfo, CommentforinvestigatorBean bean) throws Exception {
      DAOInterface dao = new CommentforinvestigatorDAO(userInfo);
      dao.insert(bean);
    }
    /**
     * Only queueDate is supplied, and key number 2 is set. Apart from the postconclude lookup, the
     * other lookups in this class leave the key number unset.
     */
    public PreunderwrtBean getPreunderwrtByQueueDate(UserInfo userInfo, String queueDate) throws Exception {
      PrimaryKey k = new PrimaryKey();
      k.addKey("queueDate", queueDate);
      k.setKeyNumber(2);
      return (PreunderwrtBean) new PreunderwrtDAO(userInfo).equal(k);
    }
    /**
     * The key is employeeID and policyNo with no key number set; the result is the cast return of
     * equal and may be null.
     */
    public PostunderwrtBean getPostunderwrtByEmployeeIDPolicyNo(UserInfo userInfo, String employeeID,String policyNo)
      throws Exception {
      PostunderwrtDAO dao = new PostunderwrtDAO(userInfo);
      PrimaryKey k = new PrimaryKey();
      k.addKey("employeeID",employeeID);
      k.addKey("policyNo",policyNo);
      return (PostunderwrtBean) dao.equal(k);
    }
    /**
     * The key comes from oldBean, as in the other updates, so a newBean with a changed caseType,
     * referenceNo or requestDate still addresses the row oldBean describes.
     */
    public void updateInvestigation(UserInfo userInfo, InvestigationBean oldBean, InvestigationBean newBean) throws Exception {
      PrimaryKey key = new PrimaryKey();
      key.addKey("caseType", oldBean.getCaseType());
      key.addKey("referenceNo", oldBean.getReferenceNo());
      key.addKey("requestDate", oldBean.getRequestDate());

      DAOInterface dao = new InvestigationDAO(userInfo);
      dao.update(oldBean, newBean, key);
    }
    public void insertCancelinvestigation(UserInfo userInfo, CancelinvestigationBean bean) throws Exception {
      DAOInterface dao = new CancelinvestigationDAO(userInfo);
      dao.insert(bean);
    }
    public DmtsrpositionBean getDmtsrpositionByPositionCode(UserInfo userInfo,String positionCode)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("positionCode",positionCode);
      DAOInterface dao=new DmtsrpositionDAO(userInfo);
      DmtsrpositionBean bean=(DmtsrpositionBean)dao.equal(key);
      return bean;
    }
    /**
     * Four-part key in the order requestDate, referenceNo, insuredIDNO, hospitalCode.
     * deleteMedicalhistory builds the same key, so change both together.
     */
    public MedicalhistoryBean getMedicalhistoryByHospitalCode(UserInfo userInfo,String requestDate,String referenceNo,String insuredIDNO,String hospitalCode)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("requestDate",requestDate);
      key.addKey("referenceNo",referenceNo);
      key.addKey("insuredIDNO",insuredIDNO);
      key.addKey("hospitalCode",hospitalCode);
      DAOInterface dao=new MedicalhistoryDAO(userInfo);
      MedicalhistoryBean bean=(MedicalhistoryBean)dao.equal(key);
      return bean;
    }
    public void deleteMedicalhistory(UserInfo userInfo,String requestDate,String referenceNo,String insuredIDNO,String hospitalCode)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("requestDate",requestDate);
      key.addKey("referenceNo",referenceNo);
      key.addKey("insuredIDNO",insuredIDNO);
      key.addKey("hospitalCode",hospitalCode);
      new MedicalhistoryDAO(userInfo).delete(key);
    }
    /**
     * Converts the found bean to a Record. When equal yields null, the method returns null instead
     * of calling getRecord.
     */
    public Record getDmdocrunRecordByPrintDate(UserInfo userInfo,String printDate,String type,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("type",type);
      key.addKey("seq",seq);
      DAOInterface dao=new DmdocrunDAO(userInfo);
      DmdocrunBean bean=(DmdocrunBean)dao.equal(key);
      return bean==null?null:DmdocrunRecord.getRecord(bean);
    }
    /**
     * Same key as getDmdocrunRecordByPrintDate, but less is called instead of equal, on the
     * concrete DmdocrunDAO type. A null result is returned as null.
     */
    public Record lessDmdocrunRecordByPrintDate(UserInfo userInfo,String printDate,String type,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("type",type);
      key.addKey("seq",seq);
      DmdocrunDAO dao=new DmdocrunDAO(userInfo);
      DmdocrunBean bean=(DmdocrunBean)dao.less(key);
      return bean==null?null:DmdocrunRecord.getRecord(bean);
    }
    public void insertDmdocrun(UserInfo userInfo,DmdocrunBean bean)throws Exception{
      DAOInterface dao=new DmdocrunDAO(userInfo);
      dao.insert(bean);
    }
    /**
     * Mirrors the Dmdocrun lookup, with policyType in place of type. A missing row gives null, not
     * an empty Record.
     */
    public Record getDmpostdocRecordByPrintDate(UserInfo userInfo,String printDate,String policyType,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("policyType",policyType);
      key.addKey("seq",seq);
      DAOInterface dao=new DmpostdocDAO(userInfo);
      DmpostdocBean bean=(DmpostdocBean)dao.equal(key);
      return bean==null?null:DmpostdocRecord.getRecord(bean);
    }
    /**
     * Same key as getDmpostdocRecordByPrintDate, but less is called on the concrete DmpostdocDAO
     * type. A null result is returned as null.
     */
    public Record lessDmpostdocRecordByPrintDate(UserInfo userInfo,String printDate,String policyType,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("policyType",policyType);
      key.addKey("seq",seq);
      DmpostdocDAO dao=new DmpostdocDAO(userInfo);
      DmpostdocBean bean=(DmpostdocBean)dao.less(key);
      return bean==null?null:DmpostdocRecord.getRecord(bean);
    }
    public void insertDmpostdoc(UserInfo userInfo,DmpostdocBean bean)throws Exception{
      DAOInterface dao=new DmpostdocDAO(userInfo);
      dao.insert(bean);
    }
    /**
     * The four key fields match those updateDmrenewpost reads from obean, so a bean read here can
     * be passed back as the old bean of an update.
     */
    public Record getDmrenewpostRecordByPolicyNo(UserInfo userInfo,String policyNo,String payPeriod,String type,String seqNo)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",policyNo);
      key.addKey("payPeriod",payPeriod);
      key.addKey("type",type);
      key.addKey("seqNo",seqNo);
      DAOInterface dao=new DmrenewpostDAO(userInfo);
      DmrenewpostBean bean=(DmrenewpostBean)dao.equal(key);
      return bean==null?null:DmrenewpostRecord.getRecord(bean);
    }
    public void insertDmrenewpost(UserInfo userInfo,DmrenewpostBean bean)throws Exception{
      DAOInterface dao=new DmrenewpostDAO(userInfo);
      dao.insert(bean);
    }
    public void updateDmrenewpost(UserInfo userInfo,DmrenewpostBean obean,DmrenewpostBean nbean)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",obean.getPolicyNo());
      key.addKey("payPeriod",obean.getPayPeriod());
      key.addKey("type",obean.getType());
      key.addKey("seqNo",obean.getSeqNo());
      DAOInterface dao=new DmrenewpostDAO(userInfo);
      dao.update(obean, nbean, key);
    }
    /**
     * Key number 1 is set, with policyNo, receiveDate, jobNo and seqNo as the fields. This differs
     * from the key updatePostconclude builds.
     */
    public PostconcludeBean getPostconcludeBySeqNo(UserInfo userInfo,String policyNo,String receiveDate,String jobNo,String seqNo)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",policyNo);
      key.addKey("receiveDate",receiveDate);
      key.addKey("jobNo",jobNo);
      key.addKey("seqNo",seqNo);
      key.setKeyNumber(1);
      DAOInterface dao=new PostconcludeDAO(userInfo);
      return (PostconcludeBean)dao.equal(key) ;
    }
    public void insertPostconclude(UserInfo userInfo,PostconcludeBean bean)throws Exception{
      new PostconcludeDAO(userInfo).insert(bean);
    }
    /**
     * The update key is policyNo, concludeDate and concludeType from oldBean, with no key number
     * set. The row is therefore found by different fields than getPostconcludeBySeqNo uses, and
     * oldBean must hold the stored values of those three for the update to reach it.
     */
    public void updatePostconclude(UserInfo userInfo,PostconcludeBean oldBean,PostconcludeBean newBean)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",oldBean.getPolicyNo());
      key.addKey("concludeDate",oldBean.getConcludeDate());
      key.addKey("concludeType",oldBean.getConcludeType());
      new PostconcludeDAO(userInfo).update(oldBean, newBean, key);
    }
    public void insertPostconcludeconfirm(UserInfo userInfo, PostconcludeconfirmBean bean)throws Exception {
      new PostconcludeconfirmDAO(userInfo).insert(bean);
    }


/*
 * Data access methods for underwriting records: inserts, keyed lookups,
 * record conversions, updates and deletes across several underwriting tables.
 */

	/**
	 * Each method in this class builds a new DAO from the caller's UserInfo and lets any exception
	 * from it reach the caller unchanged. Nothing here catches, retries or checks a bean before
	 * passing it on. In the insert methods, pkey is the whole bean to insert, not a key.
	 */
	public void insertPostconcludefreelook(UserInfo uinfo, PostconcludefreelookBean pkey) throws Exception {
		PostconcludefreelookDAO dao = new PostconcludefreelookDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertPostconcluderider(UserInfo uinfo, PostconcluderiderBean pkey) throws Exception {
		PostconcluderiderDAO dao = new PostconcluderiderDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertEnclosestory(UserInfo uinfo, EnclosestoryBean pkey) throws Exception {
		EnclosestoryDAO dao = new EnclosestoryDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertPostconcludeaddprem(UserInfo uinfo, PostconcludeaddpremBean pkey) throws Exception {
		PostconcludeaddpremDAO dao = new PostconcludeaddpremDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertPostconcludecause(UserInfo uinfo, PostconcludecauseBean pkey) throws Exception {
		PostconcludecauseDAO dao = new PostconcludecauseDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertMedicalhistory(UserInfo uinfo, MedicalhistoryBean pkey) throws Exception {
		DAOInterface dao = new MedicalhistoryDAO(uinfo);
		dao.insert(pkey);
	}
	/** Updates the row of the bean's key when it stands (CancelRequestHistory hands back the row it read), else inserts. */
	public void insertContacthospital(UserInfo uinfo, ContacthospitalBean pkey) throws Exception {
		DAOInterface dao = new ContacthospitalDAO(uinfo);
		if (getContacthospitalByHospitalCode(uinfo, pkey.getRequestDate(), pkey.getReferenceNo(), pkey.getInsuredIDNO(), pkey.getHospitalCode()) != null)
			updateContacthospital(uinfo, pkey, pkey);
		else
			dao.insert(pkey);
	}
	public WarnBean getWarnByWarnDate(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		// The key number has to agree with the fields added above. This lookup uses 1 with
		// warnDate and warnNo. getWarnByWarnNo reads the same table with warnNo alone under 2.
		key.setKeyNumber(1);
		DAOInterface dao = new WarnDAO(uinfo);
		return (WarnBean) dao.equal(key);
	}
	public WarnBean getWarnByWarnNo(UserInfo uinfo, String value) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnNo", value);
		// Key number 2 goes with a key holding only warnNo. Because the result is cast to a single
		// WarnBean, only the one row that dao.equal returns comes back.
		key.setKeyNumber(2);
		DAOInterface dao = new WarnDAO(uinfo);
		return (WarnBean) dao.equal(key);
	}
	public void insertWarn(UserInfo uinfo, WarnBean pkey) throws Exception {
		WarnDAO dao = new WarnDAO(uinfo);
		dao.insert(pkey);
	}
	public WarnbookBean getWarnbookByWarnNo(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// Despite the method name, warnDate is part of the key too. No key number is set, unlike
		// the warn lookups.
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		DAOInterface dao = new WarnbookDAO(uinfo);
		return (WarnbookBean) dao.equal(key);
	}
	//WARNBOOK
	public void insertWarnbook(UserInfo uinfo, WarnbookBean bean) throws Exception {
		WarnbookDAO dao = new WarnbookDAO(uinfo);
		dao.insert(bean);
	}
	//WARNPOLICY
	public WarnpolicyBean getWarnpolicyByWarnDate(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		DAOInterface dao = new WarnpolicyDAO(uinfo);
		return (WarnpolicyBean) dao.equal(key);
	}
	public void insertWarnpolicy(UserInfo uinfo, WarnpolicyBean bean) throws Exception {
		WarnpolicyDAO dao = new WarnpolicyDAO(uinfo);
		dao.insert(bean);
	}
	//WARNSALES
	public WarnsalesBean getWarnsalesByWarnDate(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		DAOInterface dao = new WarnsalesDAO(uinfo);
		return (WarnsalesBean) dao.equal(key);
	}
	//WARNDETAIL
	public WarndetailBean getWarndetail(UserInfo uinfo, String warnDate, String warnNo, String messageType, String messageCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		key.addKey("messageType", messageType);
		key.addKey("messageCode", messageCode);
		DAOInterface dao = new WarndetailDAO(uinfo);
		return (WarndetailBean) dao.equal(key);
	}
	public void insertWarndetail(UserInfo uinfo, WarndetailBean bean) throws Exception {
		WarndetailDAO dao = new WarndetailDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteWarndetail(UserInfo uinfo, String warnDate, String warnNo, String messageType, String messageCode) throws Exception {
		// The four fields here identify one warndetail row. Warntext rows use the same four fields
		// plus a sequence and are deleted separately through deleteWarntext.
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		key.addKey("messageType", messageType);
		key.addKey("messageCode", messageCode);
		WarndetailDAO dao = new WarndetailDAO(uinfo);
		dao.delete(key);
	}
	public void insertWarnsales(UserInfo uinfo, WarnsalesBean bean) throws Exception {
		WarnsalesDAO dao = new WarnsalesDAO(uinfo);
		dao.insert(bean);
	}
	//WARNTEXT
	public void insertWarntext(UserInfo uinfo, WarntextBean bean) throws Exception {
		WarntextDAO dao = new WarntextDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteWarntext(UserInfo uinfo, String warnDate, String warnNo, String messageType, String messageCode, String sequence) throws Exception {
		// All five fields, including sequence, are needed to name one warntext row.
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		key.addKey("messageType", messageType);
		key.addKey("messageCode", messageCode);
		key.addKey("sequence", sequence);
		WarntextDAO dao = new WarntextDAO(uinfo);
		dao.delete(key);
	}
	public BdunderwriteBean getBdunderwriteByEmployeeIDApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new BdunderwriteDAO(uinfo);
		return (BdunderwriteBean) dao.equal(key);
	}
	public Record getBdunderwriteRecordByApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// Despite the method name, employeeID is part of the key as well, so both employeeID and
		// applicationNo must match.
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new BdunderwriteDAO(uinfo);
		BdunderwriteBean bean = (BdunderwriteBean) dao.equal(key);
		// When nothing matches, dao.equal's null is returned as is. Only a found bean is converted
		// to a Record, so callers must check for null.
		return bean == null?null:BdunderwriteRecord.getRecord(bean);
	}
	//DMUNDERWRITE
	public DmunderwriteBean getDmunderwriteByEmployeeIDApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new DmunderwriteDAO(uinfo);
		return (DmunderwriteBean) dao.equal(key);
	}
	public Record getDmunderwriteRecordByApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// Despite the method name, employeeID is part of the key as well, so both values must
		// match.
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new DmunderwriteDAO(uinfo);
		DmunderwriteBean bean = (DmunderwriteBean) dao.equal(key);
		// A missing row comes back as null. Only a found bean is converted.
		return bean == null?null:DmunderwriteRecord.getRecord(bean);
	}
	//REINSURE
	public ReinsureBean getReinsureByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		return (ReinsureBean) dao.equal(key);
	}
	public Record getReinsureRecordByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		// Key number 1 must stay paired with a policyNo-only key, the same as in
		// getReinsureByPolicyNo.
		key.setKeyNumber(1);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		// A missing row comes back as null. Only a found bean is converted.
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	/**
	 * Unlike the policyNo (1), gteeNo (2) and idxName (3) lookups on this table, no key number is
	 * set here. This lookup therefore runs with whatever key number a new PrimaryKey starts with.
	 */
	public Record getReinsureRecordByCession(UserInfo uinfo, String cession) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("cession", cession);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	public Record getReinsureRecordByGteeNo(UserInfo uinfo, String gteeNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("gteeNo", gteeNo);
	    // Key number 2 is paired with gteeNo as the only field.
	    key.setKeyNumber(2);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	public Record getReinsureRecordByIdxName(UserInfo uinfo, String idxName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("idxName", idxName);
	    // Key number 3 is paired with idxName as the only field.
	    key.setKeyNumber(3);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	//CANCELBOOK
	public void insertCancelbook(UserInfo uinfo, CancelbookBean bean) throws Exception {
		DAOInterface dao = new CancelbookDAO(uinfo);
		dao.insert(bean);
	}
	//AATRANS
	public void insertAatransYYYYMM(UserInfo uinfo, String yyyymm, AatransYYYYMMBean aatransYYYYMMBean) throws Exception {
		// The yyyymm string is given to the DAO constructor rather than stored in a key. The same
		// bean can therefore be inserted under whatever period the caller passes.
		DAOInterface aatransYYYYMMDAO = new AatransYYYYMMDAO(uinfo, yyyymm);
		aatransYYYYMMDAO.insert(aatransYYYYMMBean);
	}
	//UCCTRAN
	public void insertUcctran(UserInfo uinfo, UcctranBean ucctranBean) throws Exception {
		DAOInterface ucctranDAO = new UcctranDAO(uinfo);
		ucctranDAO.insert(ucctranBean);
	}
	//CONSULT
	public ConsultBean getConsultBeanBySeqNo(UserInfo uinfo, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("referenceNo", referenceNo);
		pkey.addKey("receiveDate", receiveDate);
		pkey.addKey("jobNo", jobNo);
		pkey.addKey("seqNo", seqNo);
		// All four fields go into the key under key number 2. seqNo in the method name is only the
		// last of them, and every field must be supplied.
		pkey.setKeyNumber(2);
		DAOInterface dao = new ConsultDAO(uinfo);
		return (ConsultBean) dao.equal(pkey);
	}
	//CONCLUDE
	public ConcludeBean getConcludeBeanByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludeDAO(uinfo);
		return (ConcludeBean) dao.equal(key);
	}
	public Record getConcludeRecordByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludeDAO(uinfo);
		ConcludeBean bean = (ConcludeBean) dao.equal(key);
		// A missing row comes back as null, not as an empty Record.
		return bean == null?null:ConcludeRecord.getRecord(bean);
	}
	public void insertConclude(UserInfo uinfo, ConcludeBean bean) throws Exception {
		ConcludeDAO dao = new ConcludeDAO(uinfo);
		dao.insert(bean);
	}
	//CONCLUDE UPDATE
	public void updateConclude(UserInfo uinfo, ConcludeBean obean, ConcludeBean nbean) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// The row is located by the policyNo of the old bean, not the new one. If nbean carries a
		// different policyNo, the row that obean identifies is the one written, and the new value
		// is never used to look it up.
		pkey.addKey("policyNo", obean.getPolicyNo());
		DAOInterface dao = new ConcludeDAO(uinfo);
		dao.update(obean, nbean, pkey);
	}
	//CONCLUDEADDPREM
	public ConcludeaddpremBean getConcludeaddprem(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		DAOInterface dao = new ConcludeaddpremDAO(uinfo);
		return (ConcludeaddpremBean) dao.equal(key);
	}
	public void insertConcludeaddprem(UserInfo uinfo, ConcludeaddpremBean bean) throws Exception {
		ConcludeaddpremDAO dao = new ConcludeaddpremDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteConcludeaddprem(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// The key pairs policyNo with riderType, so one policy can hold one addprem row per rider
		// type.
		pkey.addKey("policyNo", policyNo);
		pkey.addKey("riderType", riderType);
		ConcludeaddpremDAO dao = new ConcludeaddpremDAO(uinfo);
		dao.delete(pkey);
	}
	//CONCLUDECAUSE
	public void insertConcludecause(UserInfo uinfo, ConcludecauseBean bean) throws Exception {
		ConcludecauseDAO dao = new ConcludecauseDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteConcludecause(UserInfo uinfo, String policyNo, String causeNo, String causeSeq) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// policyNo, causeNo and causeSeq together name one cause row. Leaving one out changes
		// which rows the key matches.
		key.addKey("policyNo", policyNo);
		key.addKey("causeNo", causeNo);
		key.addKey("causeSeq", causeSeq);
		ConcludecauseDAO dao = new ConcludecauseDAO(uinfo);
		dao.delete(key);
	}
	//CONCLUDECONFIRM
	public ConcludeconfirmBean getConcludeconfirmByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludeconfirmDAO(uinfo);
		return (ConcludeconfirmBean) dao.equal(key);
	}
	public void insertConcludeconfirm(UserInfo uinfo, ConcludeconfirmBean pkey) throws Exception {
		ConcludeconfirmDAO dao = new ConcludeconfirmDAO(uinfo);
		dao.insert(pkey);
	}
	public void updateConcludeconfirm(UserInfo uinfo, ConcludeconfirmBean oldpkey, ConcludeconfirmBean newpkey) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The row is found by the policyNo of oldpkey, so newpkey can change fields without
		// changing which row is targeted.
		key.addKey("policyNo", oldpkey.getPolicyNo());
		ConcludeconfirmDAO dao = new ConcludeconfirmDAO(uinfo);
		dao.update(oldpkey, newpkey, key);
	}
	public void deleteConcludeconfirm(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		ConcludeconfirmDAO dao = new ConcludeconfirmDAO(uinfo);
		dao.delete(key);
	}
	//CONCLUDEHEALTH
	public ConcludehealthBean getConcludehealth(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludehealthDAO(uinfo);
		return (ConcludehealthBean) dao.equal(key);
	}
	public void insertConcludehealth(UserInfo uinfo, ConcludehealthBean pkey) throws Exception {
		ConcludehealthDAO dao = new ConcludehealthDAO(uinfo);
		dao.insert(pkey);
	}
	public void updateConcludehealth(UserInfo uinfo, ConcludehealthBean oldpkey, ConcludehealthBean newpkey) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The row is found by the policyNo of oldpkey, so newpkey can change fields without
		// changing which row is targeted.
		key.addKey("policyNo", oldpkey.getPolicyNo());
		ConcludehealthDAO dao = new ConcludehealthDAO(uinfo);
		dao.update(oldpkey, newpkey, key);
	}
	public void deleteConcludehealth(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		ConcludehealthDAO dao = new ConcludehealthDAO(uinfo);
		dao.delete(key);
	}
	//CONCLUDERIDER
	public ConcluderiderBean getConcluderider(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		DAOInterface dao = new ConcluderiderDAO(uinfo);
		return (ConcluderiderBean) dao.equal(key);
	}
	public void insertConcluderider(UserInfo uinfo, ConcluderiderBean pkey) throws Exception {
		ConcluderiderDAO dao = new ConcluderiderDAO(uinfo);
		dao.insert(pkey);
	}
	public void deleteConcluderider(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The key pairs policyNo with riderType, the same pair used by getConcluderider.
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		ConcluderiderDAO dao = new ConcluderiderDAO(uinfo);
		dao.delete(key);
	}
	//Duppolicy
	public void updateDuppolicy(UserInfo uinfo, DuppolicyBean old, DuppolicyBean neww) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The registerNo is read from old. The row it names is the one updated with the contents
		// of neww.
		key.addKey("registerNo", old.getRegisterNo());
		DAOInterface dao = new DuppolicyDAO(uinfo);
		dao.update(old, neww, key);
	}
	//DuppolicyletterBean
	public DuppolicyletterBean getDuppolicyletterByRegisterNo(UserInfo uinfo, String registerNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("registerNo", registerNo);
		DAOInterface dao = new DuppolicyletterDAO(uinfo);
		DuppolicyletterBean bean = (DuppolicyletterBean)dao.equal(pkey);
		return bean;
	}
	public void updateDuppolicyletter(UserInfo uinfo, DuppolicyletterBean oldp, DuppolicyletterBean newp) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// The registerNo is read from oldp, so the lookup does not depend on what newp holds.
		pkey.addKey("registerNo", oldp.getRegisterNo());
		DAOInterface dao = new DuppolicyletterDAO(uinfo);
		dao.update(oldp, newp, pkey);
	}
	public void deleteConclude(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("policyNo", policyNo);
		ConcludeDAO dao = new ConcludeDAO(uinfo);
		// Only the conclude row for this policyNo is deleted. Addprem, cause, confirm, health and
		// rider rows with the same policyNo have their own delete methods and are left as they
		// are.
		dao.delete(pkey);
	}
	//MEDDESC
	public Record getMeddescRecordByTestNo(UserInfo uinfo, String testNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("testNo", testNo);
		MeddescBean bean = (MeddescBean)new MeddescDAO(uinfo).equal(pkey);
		// A missing testNo gives null. Only a found bean is converted.
		return (bean!=null)?MeddescRecord.getRecord(bean):null;
	}
	public void deleteInformhealthYYYY(UserInfo uinfo, String year, String bookNo, String sequence, String medSequence) throws Exception {
		// The year is passed to the DAO constructor, not added to the key. The key holds only
		// bookNo, sequence and medSequence.
		PrimaryKey pkey= new PrimaryKey();
		pkey.addKey("bookNo", bookNo);
		pkey.addKey("sequence", sequence);
		pkey.addKey("medSequence", medSequence);
		AppinformhealthYYMMDAO dao = new AppinformhealthYYMMDAO(uinfo,year);
		dao.delete(pkey);
	}
	//AppinformhealthYYMM
	public void insertAppinformhealthYYMM(UserInfo uinfo, String yyyy, AppinformhealthYYMMBean pkey) throws Exception {
		// The yyyy argument is handed to the DAO constructor unchanged. The bean itself carries no
		// period here.
		AppinformhealthYYMMDAO dao = new AppinformhealthYYMMDAO(uinfo, yyyy);
		dao.insert(pkey);
	}


// Data-access helpers that look up, insert, update and delete underwriting records through DAO
// objects, keyed by primary-key values.

	/**
	 * Looks up one other-text row in the table for period yymm. Returns null when the DAO returns
	 * no bean.
	 */
	public manit.Record getAppothertextYYMMRecord(manit.rte.UserInfo user,String yymm, String bookNO,String messageType,String sequence) throws Exception {
		  PrimaryKey key = new PrimaryKey();
		  key.addKey("bookNo", bookNO);
		  key.addKey("messageType", messageType);
		  key.addKey("sequence", sequence);
		  AppothertextYYMMBean bean = (AppothertextYYMMBean)new AppothertextYYMMDAO(user,yymm).equal(key);
		  return	bean == null ? null : AppothertextYYMMRecord.getRecord(bean);
	
	}
	/**
	 * Replaces one other-text row of the yymm table. The key has the same three parts as
	 * getAppothertextYYMMRecord: bookNo, messageType and sequence.
	 */
	public void updateAppothertextYYMMRecord(manit.rte.UserInfo user,String yymm, AppothertextYYMMBean oldBean,AppothertextYYMMBean newBean) throws Exception {
				PrimaryKey key = new PrimaryKey();
				key.addKey("bookNo", oldBean.getBookNo());
				key.addKey("messageType", oldBean.getMessage());
				// The key is read from oldBean, so the row is found by its stored values even if
				// newBean changes key fields. The messageType part comes from getMessage(); keep
				// both in step with the key used by the get and delete methods.
				key.addKey("sequence", oldBean.getSequence());
				new AppothertextYYMMDAO(user,yymm).update(oldBean, newBean, key);
	}

	/**
	 * Keyed by bookNo alone, taken from oldBean.
	 */
	public void updateAppbookYYMM(manit.rte.UserInfo user,String yymm,AppbookYYMMBean oldBean,AppbookYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", oldBean.getBookNo());
		new AppbookYYMMDAO(user,yymm).update(oldBean, newBean, key);
	}
	
	public void insertInformhealthYYYY(manit.rte.UserInfo user,String yyyy,InformhealthYYYYBean vbean) throws Exception {
				new InformhealthYYYYDAO(user,yyyy).insert(vbean);
	}

	/**
	 * Returns null, not an empty Record, when the DAO gives back no bean, so callers must check
	 * before reading fields.
	 */
	public manit.Record getAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm, String applicationNo,String yyyy, String bookNO) throws Exception {
		  PrimaryKey key = new PrimaryKey();
		  key.addKey("applicationNo", applicationNo);
		  key.addKey("yyyy", yyyy);
		  key.addKey("bookNo", bookNO);
		  // The DAO is built with yymm, while yyyy is also a key column. One value picks the table
		  // and the other is matched inside it, so callers pass both.
		  AppmedicalYYMMBean bean = (AppmedicalYYMMBean)new AppmedicalYYMMDAO(user,yymm).equal(key);
		  return	bean == null ? null : AppmedicalYYMMRecord.getRecord(bean);

	}
	public void insertAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm,AppmedicalYYMMBean bean) throws Exception {
		new AppmedicalYYMMDAO(user,yymm).insert(bean);
	}
	/**
	 * The three-part key comes from oldBean, so a change to applicationNo, yyyy or bookNo in
	 * newBean is written onto the row found by its old values.
	 */
	public void updateAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm,AppmedicalYYMMBean oldBean ,AppmedicalYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", oldBean.getApplicationNo());
		key.addKey("yyyy", oldBean.getYyyy());
		key.addKey("bookNo", oldBean.getBookNo());
		new AppmedicalYYMMDAO(user,yymm).update(oldBean, newBean, key);
	}
	/**
	 * The key order matches getAppmedicalYYMMRecord and updateAppmedicalYYMMRecord. If one of them
	 * changes, the others must change with it.
	 */
	public void deleteAppmedicalYYMMRecord(manit.rte.UserInfo user,String yymm,String applicationNo ,String yyyy, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		new AppmedicalYYMMDAO(user,yymm).delete(key);
	}


	public void insertExtradetailYYYY(manit.rte.UserInfo user,String yyyy,ExtradetailYYYYBean vbean) throws Exception {
				new ExtradetailYYYYDAO(user,yyyy).insert(vbean);
	}
	public void insertExtracldetailYYYY(manit.rte.UserInfo user,String yyyy,ExtracldetailYYYYBean vbean) throws Exception {
				new ExtracldetailYYYYDAO(user,yyyy).insert(vbean);
	}

	/**
	 * Same three-part key as the other-text lookup, but it reads the book-detail table for yymm.
	 * Returns null on no match.
	 */
	public manit.Record getAppbookdetailRecordYYMM(UserInfo user,String yymm, String bookNO,String messageType,String sequence) throws Exception {
		  PrimaryKey key = new PrimaryKey();
		  key.addKey("bookNo", bookNO);
		  key.addKey("messageType", messageType);
		  key.addKey("sequence", sequence);
		  AppbookdetailYYMMBean bean = (AppbookdetailYYMMBean)new AppbookdetailYYMMDAO(user,yymm).equal(key);
		  return	bean == null ? null : AppbookdetailYYMMRecord.getRecord(bean);
	
	}

	
	/**
	 * Insert methods do no lookup first. Duplicate keys and other failures surface as exceptions
	 * thrown by the DAO.
	 */
	public void insertAppbookYYMM(manit.rte.UserInfo user,String yymm,AppbookYYMMBean newBean) throws Exception {
		new AppbookYYMMDAO(user,yymm).insert(newBean);
	}
	public void insertAppothertextYYMM(manit.rte.UserInfo user,String yymm,AppothertextYYMMBean newBean) throws Exception {
		new AppothertextYYMMDAO(user,yymm).insert(newBean);
	}

	public void deleteAppbookdetailYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String messageType ,String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence",sequence);
		new AppbookdetailYYMMDAO(user,yymm).delete(key);
									
	}
	public void deleteAppothertextYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String messageType ,String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence",sequence);
		new AppothertextYYMMDAO(user,yymm).delete(key);
									
	}

	public void deleteOthertextYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String messageType ,String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence",sequence);
		// This delete goes through OthertextYYYYDAO, which is given the yymm argument, not
		// AppothertextYYMMDAO. The two methods remove rows from different tables.
		new OthertextYYYYDAO(user,yymm).delete(key);
									
	}	
	public void deleteAppxdetailYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("riderType", riderType);
		new AppxdetailYYMMDAO(user,yymm).delete(key);
	}

	public void deleteExtradetailYYM(manit.rte.UserInfo user,String yymm,String bookNo ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("riderType", riderType);
		// ExtradetailYYYYDAO is built with the value passed as yymm, the same argument that
		// insertExtradetailYYYY receives as yyyy.
		new ExtradetailYYYYDAO(user,yymm).delete(key);
											
	}	
	public void deleteAppclxdetailYYMM(manit.rte.UserInfo user,String yymm,String bookNo ,String optionType ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("optionType", optionType);
		key.addKey("riderType",riderType);
		new AppclxdetailYYMMDAO(user,yymm).delete(key);
									
	}
	public void deleteExtracldetailYYYY(manit.rte.UserInfo user,String yymm,String bookNo ,String optionType ,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("optionType", optionType);
		key.addKey("riderType",riderType);
		// The key order is bookNo, optionType, riderType, the same as deleteAppclxdetailYYMM, so a
		// caller can clear both tables with one set of arguments.
		new ExtracldetailYYYYDAO(user,yymm).delete(key);
											
	}


	public void insertAppxdetailYYMM(manit.rte.UserInfo user,String yymm,AppxdetailYYMMBean bean) throws Exception {
				new AppxdetailYYMMDAO(user,yymm).insert(bean);
	}
	public void insertAppbookdetailYYMM(manit.rte.UserInfo user,String yymm,AppbookdetailYYMMBean bean) throws Exception {
				new AppbookdetailYYMMDAO(user,yymm).insert(bean);
	}
	public void insertAppclxdetailYYMM(manit.rte.UserInfo user,String yymm,AppclxdetailYYMMBean bean) throws Exception {
				new AppclxdetailYYMMDAO(user,yymm).insert(bean);
	}
	/**
	 * Unlike most methods here, this DAO takes no period argument, so it always writes to the same
	 * table.
	 */
	public void insertDoctrack(manit.rte.UserInfo user,DoctrackBean bean) throws Exception {
				new DoctrackDAO(user).insert(bean);
	}


	
	/**
	 * The yellow-info row is located by oldBean's yptr, its only key field.
	 */
	public void updateYellowinfo(manit.rte.UserInfo user,YellowinfoBean oldBean,YellowinfoBean newBean) throws Exception{
	PrimaryKey key = new PrimaryKey();
	key.addKey("yptr",oldBean.getYptr());
	YellowinfoDAO dao= new YellowinfoDAO(user);
	dao.update(oldBean,newBean,key);

	}




	public Region_branchaddressBean getRegion_branchaddressByBranch(manit.rte.UserInfo user,String branch) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("branch",branch);Region_branchaddressDAO dao=new Region_branchaddressDAO( user);
	return ( Region_branchaddressBean )dao.equal( k);}


	/**
	 * Wraps getRegion_branchaddressByBranch. A missing branch gives null instead of a Record.
	 */
	public Record getRegion_branchaddressRecordByBranch(manit.rte.UserInfo user,String branch) throws Exception{
	Region_branchaddressBean b= getRegion_branchaddressByBranch( user,branch);
	return b==null?null:Region_branchaddressRecord.getRecord(b);
	}


	/**
	 * The branch key comes from oldBean, so renaming a branch in newBean updates the row that
	 * still holds the old name.
	 */
	public void updateRegion_branchaddress(manit.rte.UserInfo user,Region_branchaddressBean oldBean,Region_branchaddressBean newBean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("branch",oldBean.getBranch());
	DAOInterface dao=new Region_branchaddressDAO( user) ;
	dao.update(oldBean,newBean,k);
	}


	public void insertRegion_branchaddress(manit.rte.UserInfo user,Region_branchaddressBean bean) throws Exception{
	DAOInterface dao=new Region_branchaddressDAO( user) ;
	dao.insert(bean);
	}


	public Region_hivlabBean getRegion_hivlabByProvinceLabName(manit.rte.UserInfo user,String province,String labName) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("province",province);
	k.addKey("labName",labName);
	return (Region_hivlabBean)new Region_hivlabDAO( user).equal( k);
	}


	/**
	 * Wraps the province and lab-name lookup, mapping a missing bean to null.
	 */
	public Record getRegion_hivlabRecordByProvinceLabName(manit.rte.UserInfo user,String province,String labName) throws Exception{
	Region_hivlabBean b= getRegion_hivlabByProvinceLabName( user,province,labName);
	return b==null?null:Region_hivlabRecord.getRecord(b);
	}


	public void insertRegion_hivlab(manit.rte.UserInfo user,Region_hivlabBean bean) throws Exception{
	DAOInterface dao=new Region_hivlabDAO( user) ;
	dao.insert(bean);
	}


	/**
	 * Returns null when no refund-main row has this referenceNo.
	 */
	public Record getDmrefundmainRecordByReferenceNo(manit.rte.UserInfo user,String referenceNo) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("referenceNo",referenceNo);
	// The key number is set to 1 so that the lookup goes by referenceNo through that key. The
	// other lookups here leave the key number as it is.
	key.setKeyNumber(1);
	DAOInterface dao=new DmrefundmainDAO(user);
	DmrefundmainBean b=(DmrefundmainBean)dao.equal(key);
	return b==null?null:DmrefundmainRecord.getRecord(b);
	}


	public void insertDmrefundmain(manit.rte.UserInfo user,DmrefundmainBean bean) throws Exception{
	DAOInterface dao=new DmrefundmainDAO(user) ;
	dao.insert(bean);
	}


	public void insertDmrefundcredit(manit.rte.UserInfo user,DmrefundcreditBean bean) throws Exception{
	DAOInterface dao=new DmrefundcreditDAO(user) ;
	dao.insert(bean);
	}

	public void insertHoldbenefit(manit.rte.UserInfo user,HoldbenefitBean bean) throws Exception {
		HoldbenefitDAO dao=new HoldbenefitDAO(user);
		dao.insert(bean);
		
	}

	/**
	 * The DAO's result is returned without a null check.
	 * getPhysicianperformanceRecordByApplicationNo relies on this to return null for a missing
	 * row.
	 */
	public PhysicianperformanceBean getPhysicianperformanceByApplicationNo(manit.rte.UserInfo user,String ym,String applno) throws Exception {
																			   
		PrimaryKey k=new PrimaryKey();
		// The key field is "yymm", while the parameter is ym. Pass the same period value that
		// updatePhysicianperformance reads from getYymm().
		k.addKey("yymm",ym);k.addKey("applicationNo",applno);PhysicianperformanceDAO dao=new PhysicianperformanceDAO(user);
		return	(PhysicianperformanceBean) dao.equal( k);
	}


	/**
	 * Converts the bean lookup to a Record, passing null through.
	 */
	public Record getPhysicianperformanceRecordByApplicationNo(manit.rte.UserInfo user,String ym,String applno) throws Exception{
	PhysicianperformanceBean b= getPhysicianperformanceByApplicationNo( user,ym,applno);
	return b==null?null:PhysicianperformanceRecord.getRecord(b);
	}


	/**
	 * Keyed on oldBean's yymm and applicationNo, so the row is located by its stored values before
	 * newBean is applied.
	 */
	public void updatePhysicianperformance(manit.rte.UserInfo user,PhysicianperformanceBean oldBean,PhysicianperformanceBean newBean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("yymm",oldBean.getYymm());
	k.addKey("applicationNo",oldBean.getApplicationNo());
	PhysicianperformanceDAO dao=new PhysicianperformanceDAO(user) ;
	dao.update(oldBean,newBean,k);
	}


	public void insertPhysicianperformance(manit.rte.UserInfo user,PhysicianperformanceBean bean) throws Exception{
	DAOInterface dao=new PhysicianperformanceDAO(user) ;
	dao.insert(bean);
	}


	/**
	 * All four parts of the key are needed. Passing only channelCode will not match on its own,
	 * despite the method name.
	 */
	public Record getDmtransferbanknewcaseRecordByChannelCode(manit.rte.UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String refNo) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",channelCode);
	k.addKey("referenceNo1",referenceNo1);
	k.addKey("referenceNo2",referenceNo2);
	k.addKey("refNo",refNo);
	DAOInterface dao=new DmtransferbanknewcaseDAO(user);
	DmtransferbanknewcaseBean b=(DmtransferbanknewcaseBean)dao.equal(k);
	return b==null?null:DmtransferbanknewcaseRecord.getRecord(b);
	}


	public void insertDmtransferbanknewcase(manit.rte.UserInfo user,DmtransferbanknewcaseBean bean) throws Exception{
	DAOInterface dao=new DmtransferbanknewcaseDAO( user) ;
	dao.insert(bean);
	}


	/**
	 * The key is built only from obean, so nbean may carry new reference numbers, and the row is
	 * still found by its current ones.
	 */
	public void updateDmtransferbanknewcase(manit.rte.UserInfo user,DmtransferbanknewcaseBean obean,DmtransferbanknewcaseBean nbean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",obean.getChannelCode());
	k.addKey("referenceNo1",obean.getReferenceNo1());
	k.addKey("referenceNo2",obean.getReferenceNo2());
	k.addKey("refNo",obean.getRefNo());
	DAOInterface dao=new DmtransferbanknewcaseDAO( user) ;
	dao.update(obean,nbean,k);
	}

	/**
	 * Deletes by the full four-part key used by the get and update methods.
	 */
	public void deleteDmtransferbanknewcase(manit.rte.UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String refNo) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",channelCode);
	k.addKey("referenceNo1",referenceNo1);
	k.addKey("referenceNo2",referenceNo2);
	k.addKey("refNo",refNo);
	DmtransferbanknewcaseDAO dao=new DmtransferbanknewcaseDAO(user) ;
	dao.delete(k);
	}

	/**
	 * The key's fourth part is payCodeSend, where the bank new-case table uses refNo. The two
	 * tables share only the first three parts.
	 */
	public Record getDmcounterserviceRecordByChannelCode(manit.rte.UserInfo user,String channelCode,String referenceNo1,String referenceNo2,String payCodeSend) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("channelCode",channelCode);
	key.addKey("referenceNo1",referenceNo1);
	key.addKey("referenceNo2",referenceNo2);
	key.addKey("payCodeSend",payCodeSend);
	DAOInterface dao=new DmcounterserviceDAO(user);
	DmcounterserviceBean b=(DmcounterserviceBean)dao.equal(key);
	return b==null?null:DmcounterserviceRecord.getRecord(b);
	}
	public void insertDmcounterservice(manit.rte.UserInfo user,DmcounterserviceBean bean) throws Exception{
	DAOInterface dao=new DmcounterserviceDAO(user) ;
	dao.insert(bean);
	}
	/**
	 * Keyed on obean's four key fields in the same order as
	 * getDmcounterserviceRecordByChannelCode.
	 */
	public void updateDmcounterservice(manit.rte.UserInfo user,DmcounterserviceBean obean,DmcounterserviceBean nbean) throws Exception{
	PrimaryKey k=new PrimaryKey();
	k.addKey("channelCode",obean.getChannelCode());
	k.addKey("referenceNo1",obean.getReferenceNo1());
	k.addKey("referenceNo2",obean.getReferenceNo2());
	k.addKey("payCodeSend",obean.getPayCodeSend());
	DAOInterface dao=new DmcounterserviceDAO(user) ;
	dao.update(obean,nbean,k);
	}
	public void insertDmcounterservicedup(manit.rte.UserInfo user,DmcounterservicedupBean bean) throws Exception{
	DAOInterface dao=new DmcounterservicedupDAO(user) ;
	dao.insert(bean);
	}

	/**
	 * Rows are keyed by payDate and payCode. Returns null when the DAO finds no such pair.
	 */
	public Record getDmcounterserviceerrRecordByPayDate(manit.rte.UserInfo user,String payDate,String payCode) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",payDate);
	key.addKey("payCode",payCode);
	DAOInterface dao=new DmcounterserviceerrDAO(user);
	DmcounterserviceerrBean b=(DmcounterserviceerrBean)dao.equal(key);
	return b==null?null:DmcounterserviceerrRecord.getRecord(b);
	}
	public void insertDmcounterserviceerr(manit.rte.UserInfo user,DmcounterserviceerrBean bean) throws Exception{
	DAOInterface dao=new DmcounterserviceerrDAO(user) ;
	dao.insert(bean);
	}
	/**
	 * Removes the error row for one payDate and payCode pair.
	 */
	public void deleteDmcounterserviceerr(manit.rte.UserInfo user,String payDate,String payCode) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",payDate);
	key.addKey("payCode",payCode);
	DAOInterface dao=new DmcounterserviceerrDAO(user) ;
	dao.delete(key);
	}
	/**
	 * payDate and payCode are taken from obean, so the row is found by its old values even if
	 * nbean changes them.
	 */
	public void updateDmcounterserviceerr(manit.rte.UserInfo user,DmcounterserviceerrBean obean,DmcounterserviceerrBean nbean) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",obean.getPayDate());
	key.addKey("payCode",obean.getPayCode());
	DAOInterface dao=new DmcounterserviceerrDAO(user) ;
	dao.update(obean,nbean,key);
	}

	/**
	 * The key has the same shape as the error table (payDate, payCode), but this method reads the
	 * cancel-pay table.
	 */
	public Record getDmcounterservicecancelpayRecordByPayDate(manit.rte.UserInfo user,String payDate,String payCode) throws Exception{
	PrimaryKey key=new PrimaryKey();
	key.addKey("payDate",payDate);
	key.addKey("payCode",payCode);
	DAOInterface dao=new DmcounterservicecancelpayDAO(user);
	DmcounterservicecancelpayBean b=(DmcounterservicecancelpayBean)dao.equal(key);
	return b==null?null:DmcounterservicecancelpayRecord.getRecord(b);
	}
	public void insertDmcounterservicecancelpay(manit.rte.UserInfo user,DmcounterservicecancelpayBean bean) throws Exception{
	DAOInterface dao=new DmcounterservicecancelpayDAO(user) ;
	dao.insert(bean);
	}

// Data-access helpers for underwriting records: each method builds a key,
// then inserts, updates, deletes, or looks up one record through its DAO.

	/**
	 * Finds the row by the old bean's payDate and payCode, so newBean may carry changed key
	 * values. A null oldBean throws in the getters before anything is written. A new DAO is built
	 * from the caller's UserInfo on every call, as in every method here, so the class keeps no
	 * state between calls.
	 */
	public void updateDmcounterservicecancelpay( UserInfo user, DmcounterservicecancelpayBean oldBean, DmcounterservicecancelpayBean newBean) throws Exception {
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("payDate", oldBean.getPayDate());
		pk.addKey("payCode", oldBean.getPayCode());
		DAOInterface dao=new DmcounterservicecancelpayDAO(user);
		dao.update(oldBean, newBean, pk);
	}
	/**
	 * Deletes by the two-part key province and labName. Both values are used as given, with no
	 * lookup beforehand.
	 */
	public void deleteRegion_hivlab(UserInfo user,String province,String labName)
	throws Exception{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("province",province);
		pk.addKey("labName",labName);
		Region_hivlabDAO dao = new Region_hivlabDAO(user);
		dao.delete(pk);
	}
	public void insertInformdetail(UserInfo user,InformdetailBean bean) throws Exception{
		InformdetailDAO dao=new InformdetailDAO(user);
		dao.insert(bean);
	}
	public void insertInformother(UserInfo user,InformotherBean bean) throws Exception{
		InformotherDAO dao=new InformotherDAO(user);
		dao.insert(bean);
	}
	/**
	 * Returns equal()'s result cast to PostdebtBean. The Record wrappers in this class treat a
	 * null result as no row found.
	 */
	public PostdebtBean getPostdebtByPolicyNo( UserInfo user ,String policyNo) throws Exception {
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		DAOInterface dao=new PostdebtDAO(user);
		return (PostdebtBean)dao.equal(pk);
	}

	public void insertPostdebt( UserInfo user, PostdebtBean bean )
	throws Exception
	{
		PostdebtDAO dao = new PostdebtDAO(user);
		dao.insert(bean);
	}

	public void insertPosthealth( UserInfo user, PosthealthBean bean )
	throws Exception
	{

		PosthealthDAO dao = new PosthealthDAO(user);
		dao.insert(bean);
	}

	/**
	 * Looks up by yptr alone and returns the cast result, which may be null.
	 */
	public WhodoneBean getWhodoneByYptr(UserInfo user,String yptr)
	throws Exception{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("yptr",yptr);
		DAOInterface dao=new WhodoneDAO(user);
		WhodoneBean bean=(WhodoneBean)dao.equal(pk);
		return bean;
	}

	/**
	 * 櫃台繳交收據資料加值
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertCreceipt( UserInfo user, CreceiptBean bean )
	throws Exception
	{
		CreceiptDAO dao = new CreceiptDAO(user);
		dao.insert(bean);
	}

	/**
	 * 櫃台撤回通知資料加值
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertCancelrp( UserInfo user, CancelrpBean bean )
		throws Exception
	{
		CancelrpDAO dao = new CancelrpDAO(user);
		dao.insert(bean);
	}

	/**
	 * Looks up by policyNo under key number 1, while updateReceiptusage finds rows by regionCode,
	 * policyType, useDate and receiptNo. A bean read here can still be passed to that update,
	 * because the update builds its key from the bean's own fields.
	 */
	public ReceiptusageBean getReceiptusageByPolicyNo( UserInfo user,
		String policyNo )
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "policyNo", policyNo );
		// The key number must stay with the field list. Without this line, policyNo would be
		// matched under the default key, which updateReceiptusage fills with four other fields.
		pk.setKeyNumber( 1 );
		DAOInterface dao = new ReceiptusageDAO( user );
		ReceiptusageBean bean = (ReceiptusageBean)dao.equal( pk );
		return bean;
	}

	public Record getReceiptusageRecordByPolicyNo( UserInfo user,
		String policyNo )
		throws Exception
	{
		ReceiptusageBean bean = getReceiptusageByPolicyNo( user, policyNo );
		// Turns a missing row into null instead of calling getRecord with null.
		return ( bean==null) ? null : ReceiptusageRecord.getRecord( bean );
	}

	/**
	 * All four key fields come from old_bean, so the row is found by its stored values even when
	 * new_bean changes any of them.
	 */
	public void updateReceiptusage( UserInfo user, ReceiptusageBean old_bean,
		ReceiptusageBean new_bean )
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "regionCode", old_bean.getRegionCode() );
		pk.addKey( "policyType", old_bean.getPolicyType() );
		pk.addKey( "useDate", old_bean.getUseDate() );
		pk.addKey( "receiptNo", old_bean.getReceiptNo() );
		ReceiptusageDAO dao = new ReceiptusageDAO( user );
		dao.update( old_bean, new_bean, pk );
	}

	/**
	 * 以保單號碼取得保單資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintindRecordByPolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		// Same lookup as getPrintindByPolicyNo, converted to a generic Record. A missing row stays
		// null.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "policyNo", policyNo );
		DAOInterface dao = new PrintindDAO( user );
		PrintindBean bean = (PrintindBean)dao.equal( pk );
		return (bean==null) ? null : PrintindRecord.getRecord( bean );
	}

	/**
	 * 以保單號碼取得保單資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return PrintindBean
	 * @throws Exception
	 */
	public PrintindBean getPrintindByPolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey( "policyNo", policyNo );
		DAOInterface dao = new PrintindDAO( user );
		return (PrintindBean)dao.equal( pk );
	}

	/**
	 * 以投件號碼(policyFlag)和單號(receiptNo)取得保單資訊
	 *
	 * @param user
	 * @param policyFlag
	 * @param receiptNo
	 * @return PrintordBean
	 * @throws Exception
	 */
	public PrintordBean getPrintordByPolicyFlagReceiptNo( UserInfo user, String policyFlag,
		String receiptNo )
		throws Exception
	{
		// The default key for this DAO is policyFlag together with receiptNo, with no key number
		// set.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyFlag",policyFlag);
		k.addKey("receiptNo",receiptNo);
		return (PrintordBean)new PrintordDAO( user ).equal( k );
	}

	/**
	 * 以投件號碼(policyFlag)和單號(receiptNo)取得保單資訊
	 *
	 * @param user
	 * @param policyFlag
	 * @param receiptNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintordRecordByPolicyFlagReceiptNo( UserInfo user, String policyFlag,
		String receiptNo )
		throws Exception
	{
		PrintordBean bean = getPrintordByPolicyFlagReceiptNo( user, policyFlag, receiptNo );
		return (bean==null)?null:PrintordRecord.getRecord( bean );
	}

	/**
	 * 以保單號碼取得EB核心資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return PrintordBean
	 * @throws Exception
	 */
	public PrintordBean getPrintordBypolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		// policyNo is a second way into the same DAO as the policyFlag/receiptNo lookup, chosen by
		// key number 1. getPrintordBypolicyNo and deletePrintordByPolicyNo must keep using the
		// same field with the same key number.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);
		return (PrintordBean)new PrintordDAO( user ).equal( k );
	}
	/**
	 * 以保單號碼取得EB核心資訊
	 *
	 * @param user
	 * @param policyNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintordRecordBypolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		PrintordBean bean = getPrintordBypolicyNo( user, policyNo );
		return (bean==null)?null:PrintordRecord.getRecord( bean );
	}

	/**
	 * EB核心資訊檔資料更新
	 *
	 * @param user
	 * @param old_bean
	 * @param new_bean
	 * @throws Exception
	 */
	public void updatePrintordByPolicyFlagReceiptNo( UserInfo user, PrintordBean old_bean,
		PrintordBean new_bean )
		throws Exception
	{
		// Keyed by the old bean's policyFlag and receiptNo, the same pair as
		// getPrintordByPolicyFlagReceiptNo. A bean fetched by policyNo can be updated here because
		// the key is taken from the bean, not from how it was found.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyFlag",old_bean.getPolicyFlag());
		k.addKey("receiptNo",old_bean.getReceiptNo());
		new PrintordDAO( user ).update( old_bean, new_bean, k );
	}

	/**
	 * 插入EB核心資訊檔
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertPrintord( UserInfo user, PrintordBean bean )
		throws Exception
	{
		DAOInterface dao = new PrintordDAO( user );
		dao.insert( bean );
	}

	/**
	 * 以保單號碼刪除EB核心資訊檔
	 *
	 * @param user
	 * @param policyNo
	 * @throws Exception
	 */
	public void deletePrintordByPolicyNo( UserInfo user, String policyNo )
		throws Exception
	{
		// Deletes through key number 1 with policyNo, the same path as getPrintordBypolicyNo, so
		// the two stay in step.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);
		new PrintordDAO( user ).delete( k );
	}

	/**
	 * 以保單號碼取得EB核心資訊暫存檔
	 *
	 * @param user
	 * @param type
	 * @param policyNo
	 * @return PrintordTBean
	 * @throws Exception
	 */
	public PrintordTBean getPrintordTBypolicyNo( UserInfo user, String type, String policyNo )
		throws Exception
	{
		// type is not part of the key. It goes to the PrintordTDAO constructor, so a lookup only
		// finds a row if it passes the same type that was used when the row was inserted.
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);

		DAOInterface dao = new PrintordTDAO( user, type );
		PrintordTBean bean = (PrintordTBean)dao.equal( k );
		return bean;
	}

	/**
	 * 以保單號碼取得EB核心資訊暫存檔
	 *
	 * @param user
	 * @param type
	 * @param policyNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getPrintordTRecordBypolicyNo( UserInfo user, String type, String policyNo )
		throws Exception
	{
		PrintordTBean bean = getPrintordTBypolicyNo( user, type, policyNo );
		return ( bean==null)?null:PrintordTRecord.getRecord( bean );
	}

	/**
	 * 插入EB核心資訊暫存檔
	 *
	 * @param user
	 * @param type
	 * @param bean
	 * @throws Exception
	 */
	public void insertPrintordT( UserInfo user, String type, PrintordTBean bean )
		throws Exception
	{
		// The DAO is built with type exactly as in getPrintordTBypolicyNo. Inserting with one type
		// and reading with another leaves the lookup looking elsewhere.
		DAOInterface dao = new PrintordTDAO( user, type );
		dao.insert( bean );
	}

	/**
	 * 以 通路別(channelCode)、新契約申請書號碼(referenceNo1, referenceNo2)、 提供資料條碼-或受益人ID(bookNo)取得保單資訊
	 *
	 * @param user
	 * @param channelCode
	 * @param referenceNo1
	 * @param referenceNo2
	 * @param bookNo
	 * @return DmallownewcaseBean
	 * @throws Exception
	 */
	public DmallownewcaseBean getDmallownewcaseByChannelCode( UserInfo user, String channelCode,
		String referenceNo1, String referenceNo2, String bookNo )
		throws Exception
	{
		// All four fields form the key and each value is passed through unchanged.
		// updateDmallownewcase builds the same four fields from old_bean, so both must change
		// together.
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode",channelCode);
		k.addKey("referenceNo1",referenceNo1);
		k.addKey("referenceNo2",referenceNo2);
		k.addKey("bookNo",bookNo);
		return (DmallownewcaseBean)new DmallownewcaseDAO( user ).equal( k );
	}

	/**
	 * 以 通路別(channelCode)、新契約申請書號碼(referenceNo1, referenceNo2)、 提供資料條碼-或受益人ID(bookNo)取得保單資訊
	 *
	 * @param user
	 * @param channelCode
	 * @param referenceNo1
	 * @param referenceNo2
	 * @param bookNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getDmallownewcaseRecordByChannelCode( UserInfo user, String channelCode,
		String referenceNo1, String referenceNo2, String bookNo )
		throws Exception
	{
		DmallownewcaseBean bean = getDmallownewcaseByChannelCode( user, channelCode, referenceNo1,
			referenceNo2, bookNo );
		return ( bean==null)?null:DmallownewcaseRecord.getRecord( bean );
	}

	/**
	 * 新增保單資訊
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertDmallownewcase( UserInfo user, DmallownewcaseBean bean )
		throws Exception
	{
		DmallownewcaseDAO dao = new DmallownewcaseDAO( user );
		dao.insert( bean );
	}

	/**
	 * 更新保單資訊
	 *
	 * @param user
	 * @param old_bean
	 * @param new_bean
	 * @throws Exception
	 */
	public void updateDmallownewcase( UserInfo user, DmallownewcaseBean old_bean,
		DmallownewcaseBean new_bean )
		throws Exception
	{
		// Same four fields as the lookup, taken from old_bean so that changes to them in new_bean
		// do not move the search.
		PrimaryKey k = new PrimaryKey();
		k.addKey("channelCode",old_bean.getChannelCode());
		k.addKey("referenceNo1",old_bean.getReferenceNo1());
		k.addKey("referenceNo2",old_bean.getReferenceNo2());
		k.addKey("bookNo",old_bean.getBookNo());
		new DmallownewcaseDAO( user ).update( old_bean, new_bean, k );
	}

	/**
	* 取得作業狀況資訊
	*
	* @param user            UserInfo
	* @param paymentType     paymentType
	* @param payDate         payDate
	* @param policyNo         policyNo
	* @return DmdocumentBean
	*/
	public DmdocumentBean getDmdocumentByPaymentType( UserInfo user, String paymentType,
		String payDate, String policyNo )
		throws Exception
	{
		// Three-part key. payDate is a String passed as given, so it only matches a row if its
		// text equals the value stored by insertDmdocument.
		PrimaryKey k = new PrimaryKey();
		k.addKey("paymentType",paymentType);
		k.addKey("payDate",payDate);
		k.addKey("policyNo",policyNo);
		return (DmdocumentBean)new DmdocumentDAO( user ).equal( k );
	}

	/**
	* 取得作業狀況資訊
	*
	* @param user            UserInfo
	* @param paymentType     paymentType
	* @param payDate         payDate
	* @param policyNo         policyNo
	* @return DmdocumentRecord Record
	*/
	public Record getDmdocumentRecordByPaymentType( UserInfo user, String paymentType,
	                                                String payDate, String policyNo )
		throws Exception
	{
		DmdocumentBean bean = getDmdocumentByPaymentType( user, paymentType, payDate, policyNo );
		return (bean==null)?null:DmdocumentRecord.getRecord( bean );
	}

	/**
	 * 新增作業狀況資訊
	 *
	 * @param user
	 *            UserInfo
	 * @param bean
	 * @throws Exception
	 */
	public void insertDmdocument( UserInfo user, DmdocumentBean bean )
		throws Exception
	{
		DmdocumentDAO dao = new DmdocumentDAO( user );
		dao.insert( bean );
	}

	/**
	 * <pre>
	 * 以 流水號 取得無卡保戶基本資料檔
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param sequenceNo
	 * @return Hdcard_replaceBean
	 * @throws Exception
	 */
	public Hdcard_replaceBean getHdcard_replaceBySequenceNo( UserInfo user, String sequenceNo )
		throws Exception
	{
		// Looks up by sequenceNo alone, while getHdcard_processBySequenceNoProcessID needs
		// processID as well.
		PrimaryKey k = new PrimaryKey();
		k.addKey("sequenceNo",sequenceNo);
		return (Hdcard_replaceBean)new Hdcard_replaceDAO( user ).equal( k );
	}

	/**
	 * <pre>
	 * 以 流水號 取得無卡保戶基本資料檔
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param sequenceNo
	 * @return generic Record
	 * @throws Exception
	 */
	public Record getHdcard_replaceRecordBySequenceNo( UserInfo user, String sequenceNo )
		throws Exception
	{
		Hdcard_replaceBean bean = getHdcard_replaceBySequenceNo( user, sequenceNo );
		return ( bean==null)?null:Hdcard_replaceRecord.getRecord( bean );
	}

	/**
	 * 以 保單號碼、處理號碼 取得 canconsult 資料
	 * @param user
	 * @param policyNo
	 * @param processNo
	 * @return CanconsultBean
	 * @throws Exception
	 */
	public CanconsultBean getCanconsult(UserInfo user, String policyNo, String processNo) throws Exception{
		// policyNo together with processNo forms the key. updateCanconsult rebuilds the same pair
		// from oldBean.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		pk.addKey("processNo", processNo);
		DAOInterface dao = new CanconsultDAO(user);
		return (CanconsultBean)dao.equal(pk);
	}

	/**
	 * 新增 canconsult 資料
	 * @param user
	 * @param bean
	 */
	public void insertCanconsult(UserInfo user, CanconsultBean bean) throws Exception{
		CanconsultDAO dao = new CanconsultDAO(user);
		dao.insert(bean);
	}

	/**
	 * 更新 canconsult 資料
	 * @param user
	 * @param oldBean
	 * @param newBean
	 */
	public void updateCanconsult( UserInfo user, CanconsultBean oldBean, CanconsultBean newBean) throws Exception{
		// Keyed by the stored policyNo and processNo from oldBean, so newBean may change them
		// without losing the row.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", oldBean.getPolicyNo());
		pk.addKey("processNo", oldBean.getProcessNo());
		CanconsultDAO dao = new CanconsultDAO(user);
		dao.update(oldBean, newBean, pk);
	}

	public Hdcard_processBean getHdcard_processBySequenceNoProcessID( UserInfo user, String sequenceNo, String processID )
		throws Exception
	{
		// sequenceNo together with processID forms the key, so one sequenceNo can have several
		// process rows.
		PrimaryKey k = new PrimaryKey();
		k.addKey( "sequenceNo",sequenceNo );
		k.addKey( "processID",processID );
		return (Hdcard_processBean)new Hdcard_processDAO( user ).equal( k );
	}

	//以 流水號、處理代號 取得 hdcard_process 資料
	public Record getHdcard_processRecordBySequenceNoProcessID( UserInfo user, String sequenceNo, String processID )
		throws Exception
	{
		Hdcard_processBean bean = getHdcard_processBySequenceNoProcessID( user, sequenceNo, processID );
		return ( bean==null)?null:Hdcard_processRecord.getRecord( bean );
	}

	/**
	 * <pre>
	 * 新增 hdcard_process 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param bean
	 * @throws Exception
	 */
	public void insertHdcard_process( UserInfo user, Hdcard_processBean bean )
		throws Exception
	{
		Hdcard_processDAO dao = new Hdcard_processDAO( user );
		dao.insert( bean );
	}

	/**
	 * <pre>
	 * 新增 pch21 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param bean
	 * @throws Exception
	 */
	public void insertPch21( UserInfo user, Pch21Bean bean )
		throws Exception
	{
		Pch21DAO dao = new Pch21DAO( user );
		dao.insert( bean );
	}

	/**
	 * <pre>
	 * 以 區域代號、rpNo 刪除 polqueueT 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param policyType
	 * @param regionCode
	 * @param rpNo
	 * @throws Exception
	 */
	public void deletePolqueueT( UserInfo user, String policyType, String regionCode, String rpNo )
		throws Exception
	{

		// policyType goes to the PolqueueTDAO constructor rather than into the key. The key itself
		// holds only regionCode and rpNo.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("regionCode",regionCode);
		pk.addKey("rpNo",rpNo);

		DAOInterface dao = new PolqueueTDAO( user, policyType );
		dao.delete( pk );
	}
	/**
	 * <pre>
	 * 以 申請書號碼、序號 刪除 jobYYMM 資料
	 * </pre>
	 *
	 * @param user
	 *            UserInfo
	 * @param yymm
	 * @param applicationNo
	 * @param seqNo
	 * @throws Exception
	 */
	public void deleteJobYYMM( UserInfo user, String yymm, String applicationNo, String seqNo )
		throws Exception
	{
		// yymm is passed to the JobYYMMDAO constructor, not the key. Only applicationNo and seqNo
		// identify the row for that DAO.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("applicationNo",applicationNo);
		pk.addKey("seqNo",seqNo);
		DAOInterface dao = new JobYYMMDAO( user, yymm );
		dao.delete( pk );
	}

	/**
	 * 依保單號碼取caseno bean
	 * @param user
	 * @param policyNo
	 */
	public CasenoBean getCasenoByPolicyNo( UserInfo user, String policyNo) throws Exception{
		// caseno is keyed by policyNo alone, and the get, update and delete methods all use that
		// one field.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		DAOInterface dao=new CasenoDAO(user);
		return (CasenoBean)dao.equal(pk);
	}
	/**
	 * 新增 caseno
	 * @param user
	 * @param bean
	 */
	public void insertCaseno( UserInfo user, CasenoBean bean) throws Exception{
		CasenoDAO dao=new CasenoDAO(user);
		dao.insert(bean);
	}
	/**
	 * 更新 caseno
	 * @param user
	 * @param oldBean
	 * @param newBean
	 */
	public void updateCaseno( UserInfo user, CasenoBean oldBean, CasenoBean newBean) throws Exception{
		PrimaryKey pk = new PrimaryKey();
		// The key comes from oldBean, so the row is located by its stored policyNo even if newBean
		// carries a different one.
		pk.addKey("policyNo", oldBean.getPolicyNo());
		CasenoDAO dao=new CasenoDAO(user);
		dao.update(oldBean,newBean,pk);
	}
	/**
	 * 刪除 caseno
	 * @param user
	 * @param policyNo
	 */
	public void deleteCaseno( UserInfo user, String policyNo) throws Exception{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		CasenoDAO dao=new CasenoDAO(user);
		dao.delete(pk);
	}

	/**
	 * 新增 postcaseno
	 * @param user
	 * @param bean
	 */
	public void insertPostcaseno( UserInfo user, PostcasenoBean bean) throws Exception{
		PostcasenoDAO dao=new PostcasenoDAO(user);
		dao.insert(bean);
	}

	/**
	 * 以 區域代號、rpNo 更新資料
	 *
	 * @param user
	 *            UserInfo
	 * @param oldBean
	 * @param newBean
	 * @throws Exception
	 */
	public void updatePolqueueT( UserInfo user, String policyType, PolqueueTBean oldBean, PolqueueTBean newBean)
	throws Exception{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("regionCode",oldBean.getRegionCode());
		pk.addKey("rpNo",oldBean.getRpNo());
		PolqueueTDAO dao=new PolqueueTDAO(user,policyType);
		dao.update(oldBean,newBean,pk);
	}

	/**
	 * 增加收據使用檔
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertReceiptusage( UserInfo user, ReceiptusageBean bean)
		throws Exception{
		ReceiptusageDAO dao=new ReceiptusageDAO(user);
		dao.insert(bean);
	}

	/**
	 * Insert Dmpayin
	 *
	 * @param user
	 * @param bean
	 * @throws Exception
	 */
	public void insertDmpayin( UserInfo user, DmpayinBean bean)
		throws Exception{
		DmpayinDAO dao=new DmpayinDAO(user);
		dao.insert(bean);
	}

	//---- loginName----
	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                  	登入使用者
	* @param loginName 	登入名稱
	*/
	public LoginnameBean getLoginnameByLoginName( UserInfo user,String loginName)
		throws Exception{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("loginName",loginName);
		return (LoginnameBean)new LoginnameDAO(user).equal(pk);
	}

	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                  	登入使用者
	* @param employeeNo 	使用者員工號
	*/
	public LoginnameBean getLoginnameByEmployeeNo( UserInfo user, String employeeNo)
		throws Exception{
		// employeeNo is looked up under key number 1. Without setKeyNumber it would be matched
		// under the default key, which getLoginnameByLoginName uses with loginName.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("employeeNo", employeeNo);
		pk.setKeyNumber(1);
		return (LoginnameBean)new LoginnameDAO(user).equal(pk);
	}

	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                 	登入使用者
	* @param loginName 	登入名稱
	* @return LoginnameRecord  		Data
	*/
	public Record getLoginnameRecordByLoginName( UserInfo user, String loginName)
		throws Exception{
		LoginnameBean bean = getLoginnameByLoginName( user, loginName);
		// Turns a missing login into null rather than handing null to getRecord.
		return bean != null ? LoginnameRecord.getRecord( bean):null;
	}

	/**
	* 取得櫃台櫃員代號資訊
	*
	* @param user                  	登入使用者
	* @param employeeNo 	使用者員工號
	* @return LoginnameRecord  		Data
	*/
	public Record getLoginnameRecordByEmployeeNo( UserInfo user, String employeeNo)
		throws Exception{
		LoginnameBean bean = getLoginnameByEmployeeNo( user, employeeNo);
		return bean != null ? LoginnameRecord.getRecord( bean):null;

	}

	public RejectcaseBean getRejectcase( UserInfo user, String employeeID,
		String rejectDate, String policyNo, String receiveDate, String jobNo )
		throws Exception
	{
		// Five-part key. deleteRejectcase builds the same five fields in the same order, so the
		// two must change together.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("employeeID",employeeID);
		pk.addKey("rejectDate",rejectDate);
		pk.addKey("policyNo",policyNo);
		pk.addKey("receiveDate",receiveDate);
		pk.addKey("jobNo",jobNo);
		DAOInterface dao=new RejectcaseDAO(user);
		return (RejectcaseBean)dao.equal(pk);

	}

	public void insertRejectcase( UserInfo user, RejectcaseBean bean)
		throws Exception
	{
		RejectcaseDAO dao=new RejectcaseDAO(user);
		dao.insert(bean);
	}

	public void deleteRejectcase( UserInfo user, String employeeID,
		String rejectDate, String policyNo, String receiveDate, String jobNo )
		throws Exception
	{
		// Must list the same five fields as getRejectcase, or a row that can be read could not be
		// deleted by the same arguments.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("employeeID",employeeID);
		pk.addKey("rejectDate",rejectDate);
		pk.addKey("policyNo",policyNo);
		pk.addKey("receiveDate",receiveDate);
		pk.addKey("jobNo",jobNo);
		RejectcaseDAO dao=new RejectcaseDAO(user);
		dao.delete(pk);
	}

	public DmnewcasespecialBean getDmnewcasespecialByNewcaseNo( UserInfo user,
		String newcaseNo, String seq)
		throws Exception{
		// newcaseNo together with seq identifies the row. deleteDmnewcasespecial uses the same
		// pair, and updateDmnewcasespecial takes both from oldBean.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("newcaseNo", newcaseNo);
		pk.addKey("seq", seq);

		DAOInterface dao=new DmnewcasespecialDAO(user);
		return (DmnewcasespecialBean)dao.equal(pk);
	}


	public Record getDmnewcasespecialRecordByNewcaseNo( UserInfo user, String newcaseNo,
		String seq)
		throws Exception
	{
		DmnewcasespecialBean bean= getDmnewcasespecialByNewcaseNo( user, newcaseNo, seq);
		return bean != null ? DmnewcasespecialRecord.getRecord( bean) : null;
	}

	public void deleteDmnewcasespecial( UserInfo user, String newcaseNo, String seq)
		throws Exception
	{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("newcaseNo", newcaseNo);
		pk.addKey("seq", seq);
		DmnewcasespecialDAO dao=new DmnewcasespecialDAO(user);
		dao.delete(pk);
	}

	public void updateDmnewcasespecial( UserInfo user,
		DmnewcasespecialBean oldBean,DmnewcasespecialBean newBean) throws Exception

	{
		// Both key fields come from oldBean, so a seq changed in newBean does not affect which row
		// is updated.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("newcaseNo", oldBean.getNewcaseNo());
		pk.addKey("seq", oldBean.getSeq());
		DmnewcasespecialDAO dao=new DmnewcasespecialDAO(user);
		dao.update(oldBean,newBean,pk);
	}

	public void insertDmnewcasespecial( UserInfo user, DmnewcasespecialBean bean)
		throws Exception
	{
		DmnewcasespecialDAO dao=new DmnewcasespecialDAO(user);
		dao.insert(bean);
	}

// Data-access helpers for underwriting records: lookups by key, inserts, updates and deletes,
// plus a few record wrappers.

	
	/**
	 * Looks up the one row keyed by policyNo. The Record wrapper below treats a null result as "no
	 * row", so callers of this method should check for null too.
	 */
	public PremmissingBean getPremmissingByPolicyNo(UserInfo user,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new PremmissingDAO(user);
		PremmissingBean bean = (PremmissingBean) dao.equal(key);
		return bean;
	}

	/**
	 * Returns null when no row matches instead of wrapping an empty bean.
	 */
	public Record getPremmissingRecordByPolicyNo(UserInfo user, String policyNo)
			throws Exception {
		PremmissingBean bean = getPremmissingByPolicyNo(user, policyNo);
		return bean == null ? null : PremmissingRecord.getRecord(bean);
	}

	/**
	 * The key is built from oldBean, so the row is located by the policyNo it already holds.
	 * newBean only supplies the values passed to the update.
	 */
	public void updatePremmissing(UserInfo user, PremmissingBean oldBean,
			PremmissingBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		DAOInterface dao = new PremmissingDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertPremmissing(UserInfo user, PremmissingBean bean)
			throws Exception {
		DAOInterface dao = new PremmissingDAO(user);
		dao.insert(bean);
	}

	/**
	 * This deletes by policyNo only, the same single key used in the Premmissing lookup.
	 */
	public void deletePremmissing(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new PremmissingDAO(user);
		dao.delete(key);
	}
	
	/**
	 * type is passed to the DAO constructor and is not a key field. The row is matched on policyNo
	 * and riderType.
	 */
	public PrintordextraTBean getPrintordextraTByPolicyNoRiderType(UserInfo user, String type,
			String policyNo, String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordextraTDAO(user,type);

		return (PrintordextraTBean) dao.equal(k);
	}

	/**
	 * A null bean from the lookup passes through as null.
	 */
	public Record getPrintordextraTRecordByPolicyNoRiderType(UserInfo user, String type,
			String policyNo, String riderType) throws Exception {
		PrintordextraTBean bean = getPrintordextraTByPolicyNoRiderType(user, type, policyNo,
				riderType);
		return bean == null ? null : PrintordextraTRecord.getRecord(bean);
	}
	
	/**
	 * The last row whose key is below policyNo, sysDate and seqNo (a less search); null when none.
	 */
	public DmhistoryBean lessDmhistoryByPolicyNo(UserInfo user, String policyNo, String sysDate, String seqNo
			) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("sysDate",sysDate);
		k.addKey("seqNo",seqNo);
		DmhistoryDAO dao = new DmhistoryDAO(user);

		DmhistoryBean bean = (DmhistoryBean) dao.previous(k);
		return bean;
	}

	/**
	 * Null when the less search finds nothing.
	 */
	public Record lessDmhistoryRecordByPolicyNo(UserInfo user, String policyNo, String sysDate, String seqNo
			) throws Exception {
		DmhistoryBean bean = lessDmhistoryByPolicyNo(user, policyNo, sysDate, seqNo);
		return (bean != null) ? DmhistoryRecord.getRecord(bean) : null;
	}

	public void insertDmhistory(UserInfo user, DmhistoryBean bean) throws Exception {
		DAOInterface dao = new DmhistoryDAO(user);
		dao.insert(bean);
	}

	/**
	 * Null when the bean lookup finds nothing. Otherwise the bean is converted with
	 * PayerYYMMRecord.
	 */
	public Record getPayerYYMMRecordBySequence(UserInfo user, String yymm,
			String applicationNo, String sequence) throws Exception {
		PayerYYMMBean bean = getPayerYYMMBySequence(user, yymm, applicationNo, sequence);
		return bean != null ? PayerYYMMRecord.getRecord(bean) : null;
	}

	/* Appbookdetail */
	public AppbookdetailYYMMBean getAppbookdetailYYMMByBookNo(UserInfo user,
			String yymm, String bookNo, String messageType, String sequence)
			throws Exception {
		// yymm is not part of this key. It goes to the DAO constructor instead, and the key holds
		// only bookNo, messageType and sequence.
		PrimaryKey k = new PrimaryKey();

		k.addKey("bookNo", bookNo);
		k.addKey("messageType", messageType);
		k.addKey("sequence", sequence);

		AppbookdetailYYMMDAO dao = new AppbookdetailYYMMDAO(user, yymm);

		return (AppbookdetailYYMMBean) dao.equal(k);
	}

	/**
	 * Null when no row matches all three key parts for the given yymm.
	 */
	public Record getAppbookdetailRecordYYMMByBookNo(UserInfo user, String yymm,
			String bookNo, String messageType, String sequence) throws Exception {
		AppbookdetailYYMMBean bean = getAppbookdetailYYMMByBookNo(user, yymm,
				bookNo, messageType, sequence);
		return bean != null ? AppbookdetailYYMMRecord.getRecord(bean) : null;
	}

	public void insertModifycard(UserInfo user, ModifycardBean bean)
			throws Exception {
		ModifycardDAO dao = new ModifycardDAO(user);

		dao.insert(bean);
	}
	
	public void insertYellowindex(UserInfo user, YellowindexBean bean)
			throws Exception {
		YellowindexDAO dao = new YellowindexDAO(user);

		dao.insert(bean);
	}

	/* Appothertext */
	public AppothertextYYMMBean getAppothertextYYMMByBookNo(UserInfo user,
			String yymm, String bookNo, String messageType, String sequence)
			throws Exception {
		// As with Appbookdetail, yymm is handed to the DAO constructor and is not added to the
		// key.
		PrimaryKey k = new PrimaryKey();

		k.addKey("bookNo", bookNo);
		k.addKey("messageType", messageType);
		k.addKey("sequence", sequence);

		AppothertextYYMMDAO dao = new AppothertextYYMMDAO(user, yymm);

		return (AppothertextYYMMBean) dao.equal(k);
	}

	public Record getAppothertextYYMMRecordByBookNo(UserInfo user, String yymm,
			String bookNo, String messageType, String sequence) throws Exception {
		AppothertextYYMMBean bean = getAppothertextYYMMByBookNo(user, yymm,
				bookNo, messageType, sequence);
		return bean != null ? AppothertextYYMMRecord.getRecord(bean) : null;
	}
	/**
	 * The row is located by the yymm and applicationNo held in oldBean, not those in newBean.
	 */
	public void updateLaser_printqueue(UserInfo user,
			Laser_printqueueBean oldBean, Laser_printqueueBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());

		DAOInterface dao = new Laser_printqueueDAO(user);
		dao.update(oldBean, newBean, k);
	}
	public void insertXrefuse(UserInfo user, XrefuseBean bean)
		throws Exception {
	XrefuseDAO dao = new XrefuseDAO(user);
	
	dao.insert(bean);
	}
	
	/**
	 * Here yymm is a key part. This differs from the YYMM lookups, which pass yymm to the DAO
	 * constructor.
	 */
	public Record getAdjustfundRecordByYymmApplicationNo(UserInfo user, String yymm, String applicationNo)
		throws Exception {
	PrimaryKey k = new PrimaryKey();
	k.addKey("yymm", yymm);
	k.addKey("applicationNo", applicationNo);
	
	DAOInterface dao = new AdjustfundDAO(user);
	AdjustfundBean bean = (AdjustfundBean) dao.equal(k);

	return bean != null ? AdjustfundRecord.getRecord(bean) : null;
	}
	
	/**
	 * The key comes from oldBean's yymm and applicationNo, so the stored row is targeted even if
	 * newBean carries other values.
	 */
	public void updateAdjustfund(UserInfo user, AdjustfundBean oldBean,
			AdjustfundBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("yymm", oldBean.getYymm());
		k.addKey("applicationNo", oldBean.getApplicationNo());

		DAOInterface dao = new AdjustfundDAO(user);
		dao.update(oldBean, newBean, k);
	}

	/**
	 * Despite the name, both policyNo and oldPolicyNo are key parts. oldPolicyNo alone does not
	 * identify the row.
	 */
	public OldpolicyBean getOldpolicyByOldPolicyNo(UserInfo user, String policyNo, String oldPolicyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("oldPolicyNo", oldPolicyNo);
		DAOInterface dao = new OldpolicyDAO(user);
		OldpolicyBean bean = (OldpolicyBean) dao.equal(key);
		return bean;
	}

	/**
	 * This deletes by the same two-part key used in the Oldpolicy lookup.
	 */
	public void deleteOldpolicy(UserInfo user, String policyNo, String oldPolicyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("oldPolicyNo", oldPolicyNo);
		DAOInterface dao = new OldpolicyDAO(user);
		dao.delete(key);
	}
	
	public void insertOldpolicy(UserInfo user, OldpolicyBean bean)
			throws Exception {
		DAOInterface dao = new OldpolicyDAO(user);
		dao.insert(bean);
	}
	
	/**
	 * Rows are matched by policyFlag and receiptNo. type goes to the DAO constructor, not into the
	 * key.
	 */
	public void deletePrintordT(UserInfo user,String type, String policyFlag, String receiptNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyFlag", policyFlag);
		k.addKey("receiptNo", receiptNo);
		DAOInterface dao = new PrintordTDAO(user,type);

		dao.delete(k);
	}

	public void insertPrintordrider(UserInfo user, PrintordriderBean bean)
			throws Exception {
		DAOInterface dao = new PrintordriderDAO(user);
		dao.insert(bean);
	}

	public void deletePrintordrider(UserInfo user, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordriderDAO(user);

		dao.delete(k);
	}

	/**
	 * This is the type-qualified counterpart of deletePrintordrider. It uses the same policyNo and
	 * riderType key, with type passed to the DAO.
	 */
	public void deletePrintordriderT(UserInfo user, String type, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordriderTDAO(user,type);
		dao.delete(k);
	}

	public void insertPrintordextra(UserInfo user, PrintordextraBean bean)
			throws Exception {
		DAOInterface dao = new PrintordextraDAO(user);
		dao.insert(bean);
	}

	public void deletePrintordextra(UserInfo user, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordextraDAO(user);

		dao.delete(k);
	}

	/**
	 * This is the type-qualified counterpart of deletePrintordextra. It uses the same two-part
	 * key.
	 */
	public void deletePrintordextraT(UserInfo user, String type, String policyNo,
			String riderType) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("riderType", riderType);
		DAOInterface dao = new PrintordextraTDAO(user,type);
		dao.delete(k);
	}
	
	public void deleteOldpreunderwrt(UserInfo user, String employeeID, String applicationNo)
			throws Exception {
		// The key is employeeID with applicationNo, matching the one built from the bean in the
		// Bdunderwrite and Dmunderwrite updates.
		PrimaryKey key = new PrimaryKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		OldpreunderwrtDAO dao = new OldpreunderwrtDAO(user);
		dao.delete(key);
	}

	/* Pendingpolicy */
	public Record getPendingpolicyRecordByApplicationNo(UserInfo user,
			String applicationNo, String yymm) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("yymm", yymm);
		PendingpolicyDAO dao = new PendingpolicyDAO(user);
		PendingpolicyBean bean = (PendingpolicyBean) dao.equal(key);

		return bean != null ? PendingpolicyRecord.getRecord(bean) : null;
	}
	

	/**
	 * This takes the same applicationNo, yymm order as the Pendingpolicy lookup above.
	 */
	public void deletePendingpolicy(UserInfo user, String applicationNo,
			String yymm) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("yymm", yymm);
		PendingpolicyDAO dao = new PendingpolicyDAO(user);
		dao.delete(key);

	}
	
	/**
	 * type selects the DAO variant. The bean is inserted as given.
	 */
	public void insertPrintordriderT(UserInfo user, String type, PrintordriderTBean bean)
			throws Exception {
		DAOInterface dao = new PrintordriderTDAO(user,type);
		dao.insert(bean);
	}

	public void insertPrintordextraT(UserInfo user, String type, PrintordextraTBean bean)
			throws Exception {
		DAOInterface dao = new PrintordextraTDAO(user, type);
		dao.insert(bean);
	}
		/**
		 * riderType alone is not the key. policyNo is matched as well.
		 */
		public AddpremiumBean getAddpremiumByRiderType(UserInfo user,
				String policyNo, String riderType) throws Exception {
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo", policyNo);
			key.addKey("riderType", riderType);
			DAOInterface dao = new AddpremiumDAO(user);
	
			AddpremiumBean bean = (AddpremiumBean) dao.equal(key);
			return bean;
		}
		
		public void insertAddpremium(UserInfo user, AddpremiumBean bean)
				throws Exception {
			DAOInterface dao = new AddpremiumDAO(user);
	
			dao.insert(bean);
		}
	
		public void deleteAddpremium(UserInfo user, String policyNo, String riderType)
				throws Exception {
			PrimaryKey key = new PrimaryKey();
	
			key.addKey("policyNo", policyNo);
			key.addKey("riderType", riderType);
			DAOInterface dao = new AddpremiumDAO(user);
	
			dao.delete(key);
		}

/* Endorsed */
public Record getEndorsedByEndorseNo(UserInfo user, String policyNo,
		String endorseNo) throws Exception {
	// The row is identified by policyNo together with endorseNo.
	PrimaryKey key = new PrimaryKey();
	key.addKey("policyNo", policyNo);
	key.addKey("endorseNo", endorseNo);
	DAOInterface dao = new EndorsedDAO(user);
	EndorsedBean bean = (EndorsedBean) dao.equal(key);

	return bean == null ? null : EndorsedRecord.getRecord(bean);
}

public void insertEndorsed(UserInfo user, EndorsedBean bean)
		throws Exception {
	EndorsedDAO dao = new EndorsedDAO(user);

	dao.insert(bean);
}

/**
 * The key is taken from oldBean's policyNo and endorseNo. newBean's key fields are not used to
 * find the row.
 */
public void updateEndorsed(UserInfo user, EndorsedBean oldBean,
		EndorsedBean newBean) throws Exception {
	PrimaryKey key = new PrimaryKey();
	key.addKey("policyNo", oldBean.getPolicyNo());
	key.addKey("endorseNo", oldBean.getEndorseNo());

	DAOInterface dao = new EndorsedDAO(user);
	dao.update(oldBean, newBean, key);
}

/* Endorsedother */
public Record getEndorsedotherRecordByType(UserInfo user, String policyNo,
		String endorseNo, String type) throws Exception {
	// This uses a three-part key. type narrows the endorsement to one row.
	PrimaryKey key = new PrimaryKey();
	key.addKey("policyNo", policyNo);
	key.addKey("endorseNo", endorseNo);
	key.addKey("type", type);
	DAOInterface dao = new EndorsedotherDAO(user);
	EndorsedotherBean bean = (EndorsedotherBean) dao.equal(key);
	return bean == null ? null : EndorsedotherRecord.getRecord(bean);
}

public void insertEndorsedother(UserInfo user, EndorsedotherBean bean)
		throws Exception {
	EndorsedotherDAO dao = new EndorsedotherDAO(user);
	dao.insert(bean);
}
/* Endorsedapp */
public void insertEndorsedapp(UserInfo user, EndorsedappBean bean)
		throws Exception {
	EndorsedappDAO dao = new EndorsedappDAO(user);

	dao.insert(bean);
}

/* Endorsedbenefit */
public void insertEndorsedbenefit(UserInfo user, EndorsedbenefitBean bean)
		throws Exception {
	EndorsedbenefitDAO dao = new EndorsedbenefitDAO(user);
	dao.insert(bean);
}
/* Endorsedkb */
public void insertEndorsedkb(UserInfo user, EndorsedkbBean bean)
		throws Exception {
	EndorsedkbDAO dao = new EndorsedkbDAO(user);
	dao.insert(bean);
}

/* Endorsedname */
public EndorsednameBean getEndorsedname(UserInfo user, String policyNo, String endorseNo)
		throws Exception {
	// The key is policyNo and endorseNo, the same as the Endorsed lookup.
	PrimaryKey key = new PrimaryKey();

	key.addKey("policyNo", policyNo);
	key.addKey("endorseNo", endorseNo);

	DAOInterface dao = new EndorsednameDAO(user);
	return (EndorsednameBean) dao.equal(key);
}

public void inserteEndorsedname(UserInfo user, EndorsednameBean bean)
		throws Exception {
	EndorsednameDAO dao = new EndorsednameDAO(user);
	dao.insert(bean);
}
	/**
	 * The key has only policyNo.
	 */
	public void deletePrintind(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey k = new PrimaryKey();

		k.addKey("policyNo", policyNo);

		DAOInterface dao = new PrintindDAO(user);
		dao.delete(k);
	}

	public void insertPrintind(UserInfo user, PrintindBean bean) throws Exception {
		PrintindDAO dao = new PrintindDAO(user);
		dao.insert(bean);
	}
	
	public void deleteRegion_forwardapp(UserInfo user,
		String regionCode, String yyyy, String bookNo, String tempPolicyNo
			) throws Exception {
	// All four fields form the key: regionCode, yyyy, bookNo and tempPolicyNo.
	PrimaryKey k = new PrimaryKey();
	k.addKey("regionCode", regionCode);
	k.addKey("yyyy", yyyy);
	k.addKey("bookNo", bookNo);
	k.addKey("tempPolicyNo", tempPolicyNo);

	DAOInterface dao = new Region_forwardappDAO(user);
	dao.delete(k);
	}
	
	/**
	 * The row is found by oldBean's employeeID and applicationNo. newBean holds the values to
	 * write.
	 */
	public void updateBdunderwrite(UserInfo user, BdunderwriteBean oldBean,
			BdunderwriteBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("employeeID", oldBean.getEmployeeID());
		key.addKey("applicationNo", oldBean.getApplicationNo());

		BdunderwriteDAO dao = new BdunderwriteDAO(user);
		dao.update(oldBean, newBean, key);
	}
	
	/**
	 * As in the Bdunderwrite update, the key comes from oldBean's employeeID and applicationNo.
	 */
	public void updateDmunderwrite(UserInfo user, DmunderwriteBean oldBean,
			DmunderwriteBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("employeeID", oldBean.getEmployeeID());
		key.addKey("applicationNo", oldBean.getApplicationNo());

		DmunderwriteDAO dao = new DmunderwriteDAO(user);
		dao.update(oldBean, newBean, key);
	}
	
	/**
	 * This looks up by applicationNo alone and returns null when nothing matches.
	 */
	public Record getDmconsultfileRecordApplicationNo(
			UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		DmconsultfileDAO dao = new DmconsultfileDAO(user);
		DmconsultfileBean bean = (DmconsultfileBean)dao.equal(key);

		return (bean != null) ? DmconsultfileRecord.getRecord(bean) : null;
	}
	
	/**
	 * The key has only applicationNo, taken from oldBean.
	 */
	public void updateDmconsultfile(UserInfo user, DmconsultfileBean oldBean,
			DmconsultfileBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("applicationNo", oldBean.getApplicationNo());

		DmconsultfileDAO dao = new DmconsultfileDAO(user);
		dao.update(oldBean,newBean,key);
	}
	
	public String getRegion_tmpbookRunning(UserInfo user) throws Exception {
		Region_tmpbookDAO dao = new Region_tmpbookDAO(user);
		Region_tmpbookBean bean = (Region_tmpbookBean) dao.getRunning();
		
		// Unlike the lookups above, nothing here checks for null. If getRunning returns no bean,
		// this throws NullPointerException rather than returning a null book number.
		return bean.getNextBookNo();
	}

/*
 * Data-access helpers that look up, save, change and remove records
 * through the DAO objects for the underwriting beans.
 */

	
	/**
	 * Every method here builds a fresh DAO from the caller's UserInfo and keeps nothing between
	 * calls, and any exception from the DAO passes straight to the caller. This one reads through
	 * getRunning rather than equal, with a key of type alone.
	 */
	public ContentrunBean getContentrunRunning(UserInfo userInfo,String type)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("type",type);
		ContentrunDAO dao=new ContentrunDAO(userInfo);
		ContentrunBean bean=(ContentrunBean)dao.getRunning(key);
		return bean;
	}
	/**
	 * Returns null when no row has this channelID, and only wraps the bean in a Record when one is
	 * found.
	 */
	public Record getMovie_channelRecordByChannelID(UserInfo userInfo,String id)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("channelID",id);
		DAOInterface dao=new Movie_channelDAO(userInfo);
		Movie_channelBean bean=(Movie_channelBean)dao.equal(key);
		return bean==null?null:Movie_channelRecord.getRecord(bean);
	}
	
	/**
	 * Returns whatever equal gives. The Record-returning getters in this class treat null from
	 * equal as no matching row.
	 */
	public ZpremmissingBean getZpremmissingByPolicyNo(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		ZpremmissingDAO dao=new ZpremmissingDAO(userInfo);
		return (ZpremmissingBean)dao.equal(key);
	}
	
	/**
	 * The key needs both policyNo and riderType, so one policy can have a row for each rider type.
	 */
	public ZpremmissingriderBean getZpremmissingriderByPolicyNoRiderType(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		ZpremmissingriderDAO dao=new ZpremmissingriderDAO(userInfo);
		return (ZpremmissingriderBean)dao.equal(key);
	}
	public DmncpaytempBean getDmncpaytempByReferenceNo2(UserInfo userInfo,String channelCode,String referenceNo1,String referenceNo2)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("channelCode",channelCode);
		key.addKey("referenceNo1",referenceNo1);
		key.addKey("referenceNo2",referenceNo2);
		DAOInterface dao=new DmncpaytempDAO(userInfo);
		DmncpaytempBean bean=(DmncpaytempBean)dao.equal(key);
		return bean;
	}
	/**
	 * Delegates to the bean getter so the three-field key is built in one place. Returns null, not
	 * an empty Record, when no row matches.
	 */
	public Record getDmncpaytempRecordByReferenceNo2(UserInfo userInfo,String channelCode,String referenceNo1,String referenceNo2)throws Exception
	{
		DmncpaytempBean bean=getDmncpaytempByReferenceNo2(userInfo,channelCode,referenceNo1,referenceNo2);
		return bean==null?null:DmncpaytempRecord.getRecord(bean);
	}
	/**
	 * The key comes from oldValueBean, so the row is found by the channelCode, referenceNo1 and
	 * referenceNo2 it holds now, even if newValueBean changes them. The old bean must carry the
	 * key of the row as stored.
	 */
	public void updateDmncpaytemp(UserInfo userInfo,DmncpaytempBean oldValueBean,DmncpaytempBean newValueBean)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("channelCode",oldValueBean.getChannelCode());
		key.addKey("referenceNo1",oldValueBean.getReferenceNo1());
		key.addKey("referenceNo2",oldValueBean.getReferenceNo2());
		DAOInterface dao=new DmncpaytempDAO(userInfo);
		dao.update(oldValueBean, newValueBean, key);
	}
	public void insertDmncpaytemp(UserInfo userInfo,DmncpaytempBean bean)throws Exception
	{
		DAOInterface dao=new DmncpaytempDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key is policyNo alone, matching the lookup in getZpremmissingByPolicyNo.
	 */
	public void deleteZpremmissing(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		ZpremmissingDAO dao=new ZpremmissingDAO(userInfo);
		dao.delete(key);
	}
	public void insertZpremmissing(UserInfo userInfo,ZpremmissingBean bean)throws Exception
	{
		ZpremmissingDAO dao=new ZpremmissingDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * Deletes only the row for this policyNo and riderType. Other rider types of the same policy
	 * stay.
	 */
	public void deleteZpremmissingrider(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		ZpremmissingriderDAO dao=new ZpremmissingriderDAO(userInfo);
		dao.delete(key);
	}
	public void deletePremmissingrider(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		PremmissingriderDAO dao=new PremmissingriderDAO(userInfo);
		dao.delete(key);
	}
	public void insertZpremmissingrider(UserInfo userInfo,ZpremmissingriderBean bean)throws Exception
	{
		ZpremmissingriderDAO dao=new ZpremmissingriderDAO(userInfo);
		dao.insert(bean);
	}
	public void insertPremmissingrider(UserInfo userInfo,PremmissingriderBean bean)throws Exception
	{
		PremmissingriderDAO dao=new PremmissingriderDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key has three fields, activityCode, seq and model. Returns null when no row matches all
	 * three.
	 */
	public Record getDmactivitydetailRecordByModel(UserInfo userInfo,String activityCode,String seq,String model)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("activityCode",activityCode);
		key.addKey("seq",seq);
		key.addKey("model",model);
		DAOInterface dao=new DmactivitydetailDAO(userInfo);
		DmactivitydetailBean bean=(DmactivitydetailBean)dao.equal(key);
		return bean==null?null:DmactivitydetailRecord.getRecord(bean);
	}
	
	/**
	 * policyType goes to the DAO constructor along with userInfo, not into the bean, so the caller
	 * picks the DAO for each insert.
	 */
	public void insertPolqueueT(UserInfo userInfo,String policyType,PolqueueTBean bean)throws Exception
	{
		PolqueueTDAO dao=new PolqueueTDAO(userInfo,policyType);
		dao.insert(bean);
	}
	public void insertRegion_invalidapp(UserInfo userInfo,Region_invalidappBean bean)throws Exception
	{
		Region_invalidappDAO dao=new Region_invalidappDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * years selects the DAO instance and the key holds only month and policyType. Insert and
	 * update take years the same way, so reads and writes for one row need the same years value.
	 * Returns null when no row matches.
	 */
	public Record getApprovepolicyYYYYRecordByMonth(UserInfo userInfo,String years,String month,String policyType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("month",month);
		key.addKey("policyType",policyType);
		ApprovepolicyYYYYBean bean=(ApprovepolicyYYYYBean)new ApprovepolicyYYYYDAO(userInfo, years).equal(key);
		return bean!=null?ApprovepolicyYYYYRecord.getRecord(bean):null;
	}
	public void insertApprovepolicyYYYY(UserInfo userInfo,String years,ApprovepolicyYYYYBean bean)throws Exception
	{
		new ApprovepolicyYYYYDAO(userInfo, years).insert(bean);
	}
	/**
	 * years goes to the DAO constructor, not into the key. The key is month and policyType taken
	 * from oldBean, so newBean may change them and the stored row is still found.
	 */
	public void updateApprovepolicyYYYY(UserInfo userInfo,String years,ApprovepolicyYYYYBean oldBean,ApprovepolicyYYYYBean newBean)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("month",oldBean.getMonth());
		key.addKey("policyType",oldBean.getPolicyType());
		new ApprovepolicyYYYYDAO(userInfo, years).update(oldBean, newBean, key);
	}
	/**
	 * The key pairs applicationNo with employeeID, so one application can hold one row per
	 * employee.
	 */
	public Record getApproveconsultRecordByApplicationNo(UserInfo userInfo,String applicationNo,String employeeID)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("applicationNo",applicationNo);
		key.addKey("employeeID",employeeID);
		ApproveconsultBean bean=(ApproveconsultBean)new ApproveconsultDAO(userInfo).equal(key);
		return bean!=null?ApproveconsultRecord.getRecord(bean):null;
	}
	public void inserApproveconsult(UserInfo userInfo,ApproveconsultBean bean)throws Exception
	{
		new ApproveconsultDAO(userInfo).insert(bean);
	}
	/**
	 * The key is receiveID and applicationNo, the same fields getTransfercaseRecord reads by.
	 */
	public void deleteTransfercase(UserInfo userInfo,String receiveID,String applicationNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("receiveID",receiveID);
		key.addKey("applicationNo",applicationNo);
		new TransfercaseDAO(userInfo).delete(key);
	}
	public Record getTransfercaseRecord(UserInfo userInfo,String receiveID,String applicationNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("receiveID",receiveID);
		key.addKey("applicationNo",applicationNo);
		TransfercaseBean bean=(TransfercaseBean)new TransfercaseDAO(userInfo).equal(key);
		return bean!=null?TransfercaseRecord.getRecord(bean):null;
	}
	public void insertTransfercase(UserInfo userInfo,TransfercaseBean bean)throws Exception
	{
		new TransfercaseDAO(userInfo).insert(bean);
	}
	/**
	 * The key is pehoNo and sequenceNo, the same pair deleteDebtsaleandaps removes by.
	 */
	public Record getDebtsaleandapsRecord(UserInfo userInfo,String pehoNo,String sequenceNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("sequenceNo",sequenceNo);
		DebtsaleandapsBean bean=(DebtsaleandapsBean)new DebtsaleandapsDAO(userInfo).equal(key);
		return bean!=null?DebtsaleandapsRecord.getRecord(bean):null;
	}
	/**
	 * yymm is part of the key with pehoNo and testCode, so the same test can have one row for each
	 * yymm value.
	 */
	public Record getPehotestlist(UserInfo userInfo,String pehoNo,String yymm,String testCode)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("yymm",yymm);
		key.addKey("testCode",testCode);
		PehotestlistBean bean=(PehotestlistBean)new PehotestlistDAO(userInfo).equal(key);
		return bean!=null?PehotestlistRecord.getRecord(bean):null;
	}
	public void deletePehotestlist(UserInfo userInfo,String pehoNo,String yymm,String testCode)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("yymm",yymm);
		key.addKey("testCode",testCode);
		new PehotestlistDAO(userInfo).delete(key);
	}
	public void insertPehotestlist(UserInfo userInfo,PehotestlistBean bean)throws Exception
	{
		new PehotestlistDAO(userInfo).insert(bean);
	}
	public void deleteDebtsaleandaps(UserInfo userInfo,String pehoNo,String sequenceNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("sequenceNo",sequenceNo);
		new DebtsaleandapsDAO(userInfo).delete(key);
	}
	public void insertDebtsaleandaps(UserInfo userInfo,DebtsaleandapsBean bean)throws Exception
	{
		new DebtsaleandapsDAO(userInfo).insert(bean);
	}
	public void insertMatchapp(UserInfo userInfo,MatchappBean bean)throws Exception
	{
		new MatchappDAO(userInfo).insert(bean);
	}
	/**
	 * The key is policyNo alone, the same field deleteAgentsms removes by.
	 */
	public AgentsmsBean getAgentsmsByPolicyNo(UserInfo userInfo,String policyNo)throws Exception
	{
		AgentsmsDAO dao=new AgentsmsDAO(userInfo);
		PrimaryKey k=new PrimaryKey();
		k.addKey("policyNo",policyNo);
		return (AgentsmsBean)dao.equal(k);
	}
	public void insertAgentsms(UserInfo userInfo,AgentsmsBean bean)throws Exception
	{
		new AgentsmsDAO(userInfo).insert(bean);
	}
	public void deleteAgentsms(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		new AgentsmsDAO(userInfo).delete(key);
	}
	/**
	 * po_figPolicy goes to the DAO constructor, not into the bean, so the same bean type can be
	 * written through different DAO instances.
	 */
	public void insertRegion_checkqueue(UserInfo userInfo,String po_figPolicy,Region_checkqueueTBean bean)throws Exception
	{
		new Region_checkqueueTDAO(userInfo, po_figPolicy).insert(bean);
	}
	public Region_freezeappBean getRegion_freezeappByPolicyNo(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		Region_freezeappDAO dao=new Region_freezeappDAO(userInfo);
		Region_freezeappBean bean=(Region_freezeappBean)dao.equal(key);
		return bean;
	}
	
	/**
	 * flagicsv comes before policyNo in the key, in the same order deleteTabianicsv uses.
	 */
	public TabianicsvBean getTabianicsv(UserInfo userInfo,String flagicsv,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("flagicsv",flagicsv);
		key.addKey("policyNo",policyNo);
		DAOInterface dao=new TabianicsvDAO(userInfo);
		TabianicsvBean bean=(TabianicsvBean)dao.equal(key);
		return bean;
	}
	
	public void insertTabianicsv(UserInfo userInfo,TabianicsvBean bean)throws Exception
	{
		new TabianicsvDAO(userInfo).insert(bean);
	}
	public void deleteTabianicsv(UserInfo userInfo,String flagicsv,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("flagicsv",flagicsv);
		key.addKey("policyNo",policyNo);
		new TabianicsvDAO(userInfo).delete(key);
	}
	public void insertRescan(UserInfo userInfo,RescanBean bean)throws Exception
	{
		DAOInterface dao=new RescanDAO(userInfo);
		dao.insert(bean);
		
	}
	
	/**
	 * The key is policyFlag and receiptNo from the old bean, and policyorder goes to the DAO
	 * constructor. The caller must pass the same policyorder the row was read or written with.
	 */
	public void updatePrintordT(UserInfo userInfo,String policyorder, PrintordTBean oldValueBean,PrintordTBean newValueBean)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("policyFlag",oldValueBean.getPolicyFlag());
		k.addKey("receiptNo",oldValueBean.getReceiptNo());
		new PrintordTDAO(userInfo,policyorder).update(oldValueBean, newValueBean, k);
	}
	/**
	 * The key field is spelled "refuseId", as the table names it, not as the parameter is spelled.
	 * setKeyNumber(3) makes the delete match on key number 3 of the DAO instead of its default
	 * key, so the single field given must be the one that key expects.
	 */
	public void deleteRefuse(UserInfo userInfo,String refuseID)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("refuseId",refuseID);
		key.setKeyNumber(3);
		new RefuseDAO(userInfo).delete(key);
	}
	public void insertCancelrefuse(UserInfo userInfo,CancelrefuseBean bean)throws Exception
	{
		DAOInterface dao=new CancelrefuseDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * Removes only the row for this policyNo and riderType.
	 */
	public void deleteExtrapremium(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		new ExtrapremiumDAO(userInfo).delete(key);
	}
	public void insertExtrapremium(UserInfo userInfo,ExtrapremiumBean bean)throws Exception
	{
		DAOInterface dao=new ExtrapremiumDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key has three fields, referenceNo, riderSequence and effectiveDate, so rows for the same
	 * rider with other effective dates stay.
	 */
	public void deleteImpairment(UserInfo userInfo,String referenceNo,String riderSequence,String effectiveDate)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("referenceNo",referenceNo);
		key.addKey("riderSequence",riderSequence);
		key.addKey("effectiveDate",effectiveDate);
		DAOInterface dao=new ImpairmentDAO(userInfo);
		dao.delete(key);
	}
	public Clinic_employeeBean getClinic_employee(UserInfo userInfo,String company, String employeeID) throws Exception
	{
		Clinic_employeeDAO dao=new Clinic_employeeDAO(userInfo);
		PrimaryKey k=new PrimaryKey();
		k.addKey("company", company);
		k.addKey("employeeID", employeeID);
		return (Clinic_employeeBean)dao.equal(k);
	}
	
	/**
	 * The key is company and employeeID from the old bean, so the row is found by its stored key
	 * even if newValueBean changes either field.
	 */
	public void updateClinic_employee(UserInfo userInfo,Clinic_employeeBean oldValueBean, Clinic_employeeBean newValueBean)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("company",oldValueBean.getCompany());
		k.addKey("employeeID",oldValueBean.getEmployeeID());
		DAOInterface dao=new Clinic_employeeDAO(userInfo);
		dao.update(oldValueBean, newValueBean, k);
	}
	public void deleteClinic_employee(UserInfo userInfo,String company,String employeeID)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("company",company);
		k.addKey("employeeID",employeeID);
		DAOInterface dao=new Clinic_employeeDAO(userInfo);
		dao.delete(k);
	}
	/**
	 * The key has three fields, labNo, list and labDate.
	 */
	public void deleteClinic_detaillab(UserInfo userInfo,String labNo,String list,String labDate)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("labNo",labNo);
		k.addKey("list",list);
		k.addKey("labDate",labDate);
		DAOInterface dao=new Clinic_detaillabDAO(userInfo);
		dao.delete(k);
	}
	/**
	 * recordDate is part of the key, so one medicalCode can have one price row for each
	 * recordDate.
	 */
	public Clinic_medpriceBean getClinic_medprice(UserInfo userInfo,String medicalCode, String recordDate) throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("medicalCode", medicalCode);
		k.addKey("recordDate", recordDate);
		DAOInterface dao=new Clinic_medpriceDAO(userInfo);
		return (Clinic_medpriceBean)dao.equal(k);
	}
	public void insertClinic_medprice(UserInfo userInfo,Clinic_medpriceBean bean)throws Exception
	{
		Clinic_medpriceDAO dao=new Clinic_medpriceDAO(userInfo);
		dao.insert(bean);
	}
	public void deleteClinic_medprice(UserInfo userInfo,String medicalCode,String recordDate)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("medicalCode",medicalCode);
		k.addKey("recordDate",recordDate);
		DAOInterface dao=new Clinic_medpriceDAO(userInfo);
		dao.delete(k);
	}
	public void insertClinic_expire(UserInfo userInfo,Clinic_expireBean bean)throws Exception
	{
		Clinic_expireDAO dao=new Clinic_expireDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key is medicalCode and exDate, so only the row for that date is removed.
	 */
	public void deleteClinic_expire(UserInfo userInfo,String medicalCode,String exDate)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("medicalCode",medicalCode);
		k.addKey("exDate",exDate);
		DAOInterface dao=new Clinic_expireDAO(userInfo);
		dao.delete(k);
	}
	public Clinic_medicalnameBean getClinic_medicalnameByMedicalName(UserInfo userInfo,String medicalName) throws Exception
	{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("medicalName", medicalName);
		// The lookup goes through key number 1 of the DAO rather than its default key, with
		// medicalName as the only field. The result is cast straight from equal, and the Record
		// variant below treats null as no matching row.
		pk.setKeyNumber(1);
		return (Clinic_medicalnameBean)(new Clinic_medicalnameDAO(userInfo).equal(pk));
	}
	public Record getClinic_medicalnameRecordByMedicalName(UserInfo userInfo,String medName) throws Exception
	{
		Clinic_medicalnameBean bean=getClinic_medicalnameByMedicalName(userInfo,medName);
		return bean!=null?Clinic_medicalnameRecord.getRecord(bean):null;
	}


// Data-access wrapper methods for clinic, rider, payment, print and receipt records.

// ----Patient medical disease----

	public void deleteClinic_medicalname(UserInfo userInfo, String medicalcode)
			throws Exception {
		// Every method here builds a new DAO from the caller's UserInfo. No state is kept between
		// calls.
		PrimaryKey key = new PrimaryKey();
		key.addKey("medicalCode", medicalcode);
		DAOInterface dao = new Clinic_medicalnameDAO(userInfo);
		dao.delete(key);
	}

	public Clinic_sickBean getClinic_sick(UserInfo userInfo, String sickcode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", sickcode);

		DAOInterface dao = new Clinic_sickDAO(userInfo);

		return (Clinic_sickBean) dao.equal(key);
	}
	/**
	 * This returns null rather than throwing when no sick row matches; otherwise the bean is
	 * wrapped in a Record. The other Record getters in this class follow the same pattern.
	 */
	public Record getClinic_sickRecordBySickCode(UserInfo userInfo,String sickCode)
	throws Exception
	{
		Clinic_sickBean bean = getClinic_sick(userInfo , sickCode);
		if(bean != null)
			return( Clinic_sickRecord.getRecord(bean) );
		else
			return( null );
	}

	/**
	 * The key is taken from oldBean, so the row is found by the values it held before the edit.
	 * Every update method in this class follows the same rule.
	 */
	public void updateClinic_sick(UserInfo userInfo, Clinic_sickBean oldBean,
			Clinic_sickBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", oldBean.getSickCode());
		DAOInterface dao = new Clinic_sickDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void deleteClinic_sick(UserInfo userInfo, String sickcode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", sickcode);
		DAOInterface dao = new Clinic_sickDAO(userInfo);
		dao.delete(key);
	}

	// ----CLINIC_SICKDETAIL
	public void deleteClinic_sickdetail(UserInfo userInfo, String sickCode,
			String sequenceNo) throws Exception {
		// A detail row is identified by sickCode together with sequenceNo. sickCode alone names a
		// whole group of rows.
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", sickCode);
		key.addKey("sequenceNo", sequenceNo);

		DAOInterface dao = new Clinic_sickdetailDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * Insert builds no key, so the bean must already hold sickCode and sequenceNo. Update and
	 * delete use those two fields to find the row later.
	 */
	public void insertClinic_sickdetail(UserInfo userInfo,
			Clinic_sickdetailBean bean) throws Exception {
		DAOInterface dao = new Clinic_sickdetailDAO(userInfo);
		dao.insert(bean);
	}

	public void updateClinic_sickdetail(UserInfo userInfo,
			Clinic_sickdetailBean oldBean, Clinic_sickdetailBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", oldBean.getSickCode());
		key.addKey("sequenceNo", oldBean.getSequenceNo());

		DAOInterface dao = new Clinic_sickdetailDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void updateClinic_medicalsupplies(UserInfo userInfo,
			Clinic_medicalsuppliesBean oldBean,
			Clinic_medicalsuppliesBean newBean) throws Exception {
		// The row is located by medicalCode and orderDate taken from oldBean, the same pair that
		// the lookup below uses.
		PrimaryKey k = new PrimaryKey();
		k.addKey("medicalCode", oldBean.getMedicalCode());
		k.addKey("orderDate", oldBean.getOrderDate());
		DAOInterface dao = new Clinic_medicalsuppliesDAO(userInfo);
		dao.update(oldBean, newBean, k);
	}

	public Clinic_medicalsuppliesBean getClinic_medicalsuppliesByMedicalCodeOrderDate(
			UserInfo userInfo, String medicalCode, String orderDate)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("medicalCode", medicalCode);
		key.addKey("orderDate", orderDate);

		DAOInterface dao = new Clinic_medicalsuppliesDAO(userInfo);

		return (Clinic_medicalsuppliesBean) dao.equal(key);
	}

public Record getClinic_medicalsuppliesRecordByMedicalCodeOrderDate(UserInfo userInfo,String medicalCode,String orderDate) 
	throws Exception {
		Clinic_medicalsuppliesBean bean = getClinic_medicalsuppliesByMedicalCodeOrderDate(userInfo,medicalCode,orderDate);
		if(bean!=null)
			return(Clinic_medicalsuppliesRecord.getRecord(bean));
		else
			return(null);			
	}
	
	public void deleteClinic_medicalsupplies(UserInfo userInfo, String medicalCode,
			String orderDatere) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("medicalCode", medicalCode);
		k.addKey("orderDatere", orderDatere);
		DAOInterface dao = new Clinic_medicalsuppliesDAO(userInfo);
		dao.delete(k);
	}

//------------ Clinic_PROPOSE ---------------------------------//
	public void insertClinic_propose(UserInfo userInfo, Clinic_proposeBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_proposeDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * Both referenceNo and inDate must match. Use getClinic_proposeByReferenceNo when inDate is
	 * not known.
	 */
	public Clinic_proposeBean getClinic_proposeByReferenceNoInDate(
			UserInfo userInfo, String referenceNo, String inDate)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("inDate", inDate);

		DAOInterface dao = new Clinic_proposeDAO(userInfo);

		return (Clinic_proposeBean) dao.equal(key);
	}

public Record getClinic_proposeRecordByReferenceNoInDate(UserInfo userInfo,String referenceNo,String inDate)
	throws Exception {
		Clinic_proposeBean bean = getClinic_proposeByReferenceNoInDate(userInfo , referenceNo,inDate);
		if(bean != null)
			return( Clinic_proposeRecord.getRecord(bean));
		else
			return( null);
	}
	

	/**
	 * Only referenceNo is known here, so the lookup switches to key number 2. Update and delete
	 * below still find the row by referenceNo together with inDate, so a bean returned here
	 * carries the inDate they need.
	 */
	public Clinic_proposeBean getClinic_proposeByReferenceNo(
			UserInfo userInfo, String referenceNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);

		// look up by the second key (reference number alone)
	     key.setKeyNumber(2);
	
		DAOInterface dao = new Clinic_proposeDAO(userInfo);

		return (Clinic_proposeBean) dao.equal(key);
	}

public Record getClinic_proposeRecordByReferenceNo(UserInfo userInfo,String referenceNo)
	throws Exception {
		Clinic_proposeBean bean = getClinic_proposeByReferenceNo(userInfo , referenceNo);
		if(bean != null)
			return( Clinic_proposeRecord.getRecord(bean));
		else
			return( null);
	}	

	public void updateClinic_propose(UserInfo userInfo,
			Clinic_proposeBean oldBean, Clinic_proposeBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", oldBean.getReferenceNo());
		k.addKey("inDate", oldBean.getInDate());
		DAOInterface dao = new Clinic_proposeDAO(userInfo);
		dao.update(oldBean, newBean, k);
	}

	public void deleteClinic_propose(UserInfo userInfo, String referenceNo,
			String inDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", referenceNo);
		k.addKey("inDate", inDate);
		DAOInterface dao = new Clinic_proposeDAO(userInfo);
		dao.delete(k);
	}

// ------------ Clinic_MEDBRING -----------------------------
	public void deleteClinic_medbring(UserInfo userInfo, String outDate,
			String medicalCode) throws Exception {
		// The key is outDate first, then medicalCode. This order differs from the medicalsupplies
		// key, which starts with medicalCode.
		PrimaryKey k = new PrimaryKey();
		k.addKey("outDate", outDate);
		k.addKey("medicalCode", medicalCode);
		DAOInterface dao = new Clinic_medbringDAO(userInfo);
		dao.delete(k);
	}

	public void insertClinic_medbring(UserInfo userInfo, Clinic_medbringBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_medbringDAO(userInfo);
		dao.insert(bean);
	}
// ------------ Clinic_DISEASE-----------------------------------//
	public void insertClinic_disease(UserInfo userInfo, Clinic_diseaseBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_diseaseDAO(userInfo);
		dao.insert(bean);
	}

	public void deleteClinic_disease(UserInfo userInfo, String diseaseEng)
			throws Exception {
		// Delete and update both set key number 1 on diseaseEng, so they address rows through the
		// same key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("diseaseEng", diseaseEng);
		k.setKeyNumber(1);
		DAOInterface dao = new Clinic_diseaseDAO(userInfo);
		dao.delete(k);
	}

	public void updateClinic_disease(UserInfo userInfo,
			Clinic_diseaseBean oldBean, Clinic_diseaseBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("diseaseEng", oldBean.getDiseaseEng());
		k.setKeyNumber(1);
		DAOInterface dao = new Clinic_diseaseDAO(userInfo);
		dao.update(oldBean, newBean, k);
	}

// ------------ Clinic_RETURNBILL------------------------
	public void insertClinic_returnbill(UserInfo userInfo,
			Clinic_returnbillBean bean) throws Exception {
		DAOInterface dao = new Clinic_returnbillDAO(userInfo);
		dao.insert(bean);
	}
// ------------ Clinic_BILL------------------------
	public void insertClinic_bill(UserInfo userInfo, Clinic_billBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_billDAO(userInfo);
		dao.insert(bean);
	}

// ------------ WORKREINS --------------------------------------------------
	public void insertWorkreins(UserInfo userInfo, WorkreinsBean bean)
			throws Exception {
		DAOInterface dao = new WorkreinsDAO(userInfo);
		dao.insert(bean);
	}

	//------------ WORKNAME------------------
	public void insertWorkname(UserInfo userInfo, WorknameBean bean)
			throws Exception {
		DAOInterface dao = new WorknameDAO(userInfo);
		dao.insert(bean);
	}

	//------------ RIDERSEQ------------------
	public RiderseqBean getRiderseqByRiderType(UserInfo userInfo,
			String policyNo, String riderType) throws Exception {
		// Key number 1 is selected on policyNo and riderType. The update below uses the same key
		// number and fields, so a bean read here can be passed back unchanged as oldBean.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		key.setKeyNumber(1);
		DAOInterface dao = new RiderseqDAO(userInfo);
		return (RiderseqBean) dao.equal(key);
	}

	public void updateRiderseqByRiderType(UserInfo userInfo,
			RiderseqBean oldBean, RiderseqBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		key.addKey("riderType", oldBean.getRiderType());
		key.setKeyNumber(1);
		DAOInterface dao = new RiderseqDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertRiderseq(UserInfo userInfo, RiderseqBean bean)
			throws Exception {
		DAOInterface dao = new RiderseqDAO(userInfo);
		dao.insert(bean);
	}

// ------------ Reinsure ------------------------
	public XTempList selectReinsureByPolicyNo(String policyNo) throws Exception
			{
		SelectReinsureCunderwrite sel = new SelectReinsureCunderwrite();
		return sel.selectByPolicyNo(policyNo);
	}

// ------------ Payment ------------------------
	public Record lessPaymentRecordByCession(UserInfo userInfo, String cession,
			String submitDate, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("cession", cession);
		key.addKey("submitDate", submitDate);
		key.addKey("sequence", sequence);

		PaymentDAO dao = new PaymentDAO(userInfo);
		// The concrete PaymentDAO type is held here because less is called on it.
		PaymentBean bean = (PaymentBean) dao.less(key);

		return bean != null ? PaymentRecord.getRecord(bean) : null;
	}

// ------------ Dailycurrent ---------------------------
	public DailycurrentBean getDailycurrentByPlanCode(UserInfo userInfo,
			String tranDate, String planCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tranDate", tranDate);
		key.addKey("planCode", planCode);

		DAOInterface dao = new DailycurrentDAO(userInfo);

		return (DailycurrentBean) dao.equal(key);
	}

	public void updateDailycurrent(UserInfo userInfo,
			DailycurrentBean oldBean, DailycurrentBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tranDate", oldBean.getTranDate());
		key.addKey("planCode", oldBean.getPlanCode());

		DAOInterface dao = new DailycurrentDAO(userInfo);

		dao.update(oldBean, newBean, key);
	}

	public void insertDailycurrent(UserInfo userInfo, DailycurrentBean bean)
			throws Exception {
		DAOInterface dao = new DailycurrentDAO(userInfo);
		dao.insert(bean);
	}

// ---------------- Printlife ------------------------------
	public Record getPrintlifeRecordByPolicyNo(UserInfo userInfo,
			String policyNo) throws Exception {
		// Get, update and delete for this table all select key number 1 on policyNo, so they agree
		// on which row a policy number names.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new PrintlifeDAO(userInfo);
		PrintlifeBean bean = (PrintlifeBean) dao.equal(key);

		return (bean == null) ? null : PrintlifeRecord.getRecord(bean);
	}

	/**
	 * No key is built. The bean comes from the DAO's last(), and a null result is passed back as
	 * null rather than wrapped.
	 */
	public Record getPrintlifeRecordLast(UserInfo userInfo) throws Exception {
		// The concrete PrintlifeDAO type is held here because last is called on it.
		PrintlifeDAO dao = new PrintlifeDAO(userInfo);
		PrintlifeBean bean = (PrintlifeBean) dao.last();

		return (bean == null) ? null : PrintlifeRecord.getRecord(bean);
	}

	public void updatePrintlifeByPolicyNo(UserInfo userInfo,
			PrintlifeBean oldBean, PrintlifeBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		key.setKeyNumber(1);

		DAOInterface dao = new PrintlifeDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void deletePrintlifeByPolicyNo(UserInfo userInfo, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new PrintlifeDAO(userInfo);
		dao.delete(key);
	}

	public void insertPrintlife(UserInfo userInfo, PrintlifeBean bean)
			throws Exception {
		DAOInterface dao = new PrintlifeDAO(userInfo);
		dao.insert(bean);
	}

//--------------- Xprintlife -------------------------------------
	public Record getXprintlifeRecordByPolicyNo(UserInfo userInfo,
			String policyNo) throws Exception {
		// This uses the same key choice as Printlife. Get, update and delete all use key number 1
		// on policyNo.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new XprintlifeDAO(userInfo);
		XprintlifeBean bean = (XprintlifeBean) dao.equal(key);

		return (bean == null) ? null : XprintlifeRecord.getRecord(bean);
	}

	public Record getXprintlifeRecordLast(UserInfo userInfo) throws Exception {
		XprintlifeDAO dao = new XprintlifeDAO(userInfo);
		XprintlifeBean bean = (XprintlifeBean) dao.last();

		return (bean == null) ? null : XprintlifeRecord.getRecord(bean);
	}

	public void updateXprintlifeByPolicyNo(UserInfo userInfo,
			XprintlifeBean oldBean, XprintlifeBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		key.setKeyNumber(1);

		DAOInterface dao = new XprintlifeDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void deleteXprintlifeByPolicyNo(UserInfo userInfo, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new XprintlifeDAO(userInfo);
		dao.delete(key);
	}

	public void insertXprintlife(UserInfo userInfo, XprintlifeBean bean)
			throws Exception {
		DAOInterface dao = new XprintlifeDAO(userInfo);
		dao.insert(bean);
	}

	//------------------- DMINDPRINTQ -----------------------------
	public Record getDmindprintqRecordByPolicyNo(UserInfo userInfo,
			String planCode, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", planCode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new DmindprintqDAO(userInfo);
		DmindprintqBean bean = (DmindprintqBean) dao.equal(key);

		return (bean == null) ? null : DmindprintqRecord.getRecord(bean);
	}

	public void insertDmindprintq(UserInfo userInfo, DmindprintqBean bean)
			throws Exception {
		DAOInterface dao = new DmindprintqDAO(userInfo);
		dao.insert(bean);
	}

	public void deleteDmindprintq(UserInfo userInfo, String planCode,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", planCode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new DmindprintqDAO(userInfo);
		dao.delete(key);
	}

	//--------------------- PAPRINTQ -------------------------------
	public Record getPaprintqRecordByPolicyNo(UserInfo userInfo,
			String planCode, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", planCode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PaprintqDAO(userInfo);
		PaprintqBean bean = (PaprintqBean) dao.equal(key);

		return (bean == null) ? null : PaprintqRecord.getRecord(bean);
	}

	public void updatePaprintq(UserInfo userInfo, PaprintqBean oldBean,
			PaprintqBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", oldBean.getPlanCode());
		key.addKey("policyNo", oldBean.getPolicyNo());

		DAOInterface dao = new PaprintqDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertPaprintq(UserInfo userInfo, PaprintqBean bean)
			throws Exception {
		DAOInterface dao = new PaprintqDAO(userInfo);
		dao.insert(bean);
	}

	public void deletePaprintq(UserInfo userInfo, String plancode,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", plancode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PaprintqDAO(userInfo);
		dao.delete(key);
	}

	// ----------------DMAPPLICATIONNO ---------
	public String getDmapplicationnoRunning(UserInfo userInfo, String policyType)
			throws Exception {
		// No key is built here; policyType goes straight to the DAO's getRunning and its String is
		// returned unchanged.
		DmapplicationnoDAO dao = new DmapplicationnoDAO(userInfo);

		return dao.getRunning(policyType);
	}

	//--------------------- NBMARKETRECEIPT -------------------------------
	public Record getNbmarketreceiptRecordByRpNo(UserInfo userInfo, String rpno)
			throws Exception {
		// Get and update both select key number 1 on rpNo, so a bean read here can be passed to
		// updateNbmarketreceipt as oldBean.
		PrimaryKey key = new PrimaryKey();
		key.addKey("rpNo", rpno);
		key.setKeyNumber(1);

		DAOInterface dao = new NbmarketreceiptDAO(userInfo);
		NbmarketreceiptBean bean = (NbmarketreceiptBean) dao.equal(key);

		return (bean == null) ? null : NbmarketreceiptRecord.getRecord(bean);
	}

	public void insertNbmarketreceipt(UserInfo userInfo, NbmarketreceiptBean bean)
			throws Exception {
		DAOInterface dao = new NbmarketreceiptDAO(userInfo);
		dao.insert(bean);
	}

	public void updateNbmarketreceipt(UserInfo userInfo, NbmarketreceiptBean oldBean, NbmarketreceiptBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("rpNo", oldBean.getRpNo());
		key.setKeyNumber(1);

		DAOInterface dao = new NbmarketreceiptDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	//--------------------- CNBMARKETRECEIPT -------------------------------
	public void insertCnbmarketreceipt(UserInfo userInfo, CnbmarketreceiptBean bean)
			throws Exception {
		DAOInterface dao = new CnbmarketreceiptDAO(userInfo);
		dao.insert(bean);
	} 


/*
 * Underwriting data-request helpers: lookup, insert, update and delete of
 * underwriting records through their DAOs, along with wrappers around the
 * select queries.
 */

  //=======================TFRANGE=======================
  public  Record getTfrangeRecordByFlag(UserInfo userInfo, String flag)	throws Exception{
  	// Returns null when no row has this flag, so callers must check for null before using the
  	// record.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("flag",flag);

  	DAOInterface tfrange = new TfrangeDAO(userInfo);
  	TfrangeBean tfrangeBean = (TfrangeBean) tfrange.equal(primaryKey);

  	return (tfrangeBean == null ?  null : TfrangeRecord.getRecord(tfrangeBean));
  }
  
  //===================== CLINIC_SICKRUN =======================
  public void insertClinic_sickrun(UserInfo userInfo, Clinic_sickrunBean bean)throws Exception{
  	// Nothing here checks for an existing row before inserting. Any exception from the DAO,
  	// including a key clash, goes to the caller uncaught.
  	DAOInterface dao = new Clinic_sickrunDAO(userInfo);
    dao.insert(bean);      
  }
    
  //===================== selectPaprintq Underwrite =======================
  public XTempList selectAllPaprintq() throws Exception{
  	// The select wrappers take no UserInfo, unlike the DAO methods. Each call builds its own query
  	// object, so nothing is shared between calls.
  	SelectPaprintqCunderwrite sel = new SelectPaprintqCunderwrite();
  	return sel.selectAllByPlanCode();
  }
  
  //===================== SelectDmindprintq Underwrite =======================
  public XTempList selectAllSelectDmindprintq() throws Exception{
  	SelectDmindprintqCunderwrite sel = new SelectDmindprintqCunderwrite();
  	return sel.selectAll();
  }
  
  //===================== SelectPrintlife Underwrite =======================
  public XTempList selectAllPrintlife() throws Exception{
  	SelectPrintlifeCunderwrite sel = new SelectPrintlifeCunderwrite();
  	return sel.selectAll();
  }  
  
  //===================== SelectXprintlife Underwrite =======================
  public XTempList selectAllXprintlife() throws Exception{
  	SelectXprintlifeCunderwrite sel = new SelectXprintlifeCunderwrite();
  	return sel.selectAll();
  }
  
  //===================== DMVOICECALL =======================
 
  public void insertDmvoicecall(UserInfo userInfo, DmvoicecallBean bean)throws Exception{
  	// Inserts the bean as given. DAO failures propagate unchanged.
  	DAOInterface dao = new DmvoicecallDAO(userInfo);
    dao.insert(bean);      
  }
  
  //===================== CUSTOMERPRIVILEGE =======================
  
  public void updateCustomerprivilege(UserInfo userInfo, CustomerprivilegeBean obean, CustomerprivilegeBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // The key comes from obean, the row as it was read, not from bean. The row is found by its
    // stored values even when bean carries changed key fields.
    primaryKey.addKey("referenceNo",obean.getReferenceNo());
    
    DAOInterface dao = new CustomerprivilegeDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }
  
  //===================== MOVIE_BENEFIT =======================  
  
  public void deleteMovie_benefit(UserInfo userInfo, String referenceNo, String movieNo, String sequence) throws Exception{
  	// All three key parts are given, so only the row with this exact referenceNo, movieNo and
  	// sequence is targeted.
  	PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("referenceNo",referenceNo);
    primaryKey.addKey("movieNo",movieNo);
    primaryKey.addKey("sequence",sequence);
		DAOInterface dao = new Movie_benefitDAO(userInfo);
    dao.delete(primaryKey);      
  }
  
  public void insertMovie_benefit(UserInfo userInfo, Movie_benefitBean bean) throws Exception{
  	// No existence check is made. Pair with deleteMovie_benefit when replacing a benefit row.
  	DAOInterface dao = new Movie_benefitDAO(userInfo);
 		dao.insert(bean);      
  }
 // =======================DEFINEMOVIE================================
  
  public  Record getDefinemovieRecordByMovieNo(UserInfo userInfo, String movieNo) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("movieNo",movieNo);

  	DAOInterface definemovie = new DefinemovieDAO(userInfo);
  	DefinemovieBean definemovieBean = (DefinemovieBean) definemovie.equal(primaryKey);

  	return (definemovieBean == null ? null : DefinemovieRecord.getRecord(definemovieBean));
  }
  
  public void updateDefinemovie(UserInfo userInfo, DefinemovieBean obean, DefinemovieBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // As in every update here, the key is read from obean. A movieNo changed in bean does not
    // redirect the update to another row.
    primaryKey.addKey("movieNo",obean.getMovieNo());
    
    DAOInterface dao = new DefinemovieDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }  
  
  //=======================DMMASTER=======================
  public  Record getDmmasterRecordByReferenceNo(UserInfo userInfo, String referenceNo) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("referenceNo",referenceNo);
  	// Key number 1 is set only here and in the two Replacebenefit methods. The other lookups leave
  	// it unset, so removing this line changes which key the DAO matches referenceNo against.
  	primaryKey.setKeyNumber(1);

  	DAOInterface dmmaster = new DmmasterDAO(userInfo);
  	DmmasterBean dmmasterBean = (DmmasterBean) dmmaster.equal(primaryKey);

  	return (dmmasterBean != null ? DmmasterRecord.getRecord(dmmasterBean) : null );
  }
  
  //=======================CONFIRMATIONCALL=======================
  public ConfirmationcallBean getConfirmationcallBySeq(UserInfo userInfo, String policyNo, String seq) throws Exception{
  	// The bean is returned as the DAO gave it. It is null when no row has this policyNo and seq,
  	// unlike the Record getters, which wrap it.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("seq",seq);	
  	
    DAOInterface confirmationcall = new ConfirmationcallDAO(userInfo);
  	ConfirmationcallBean confirmationcallBean = (ConfirmationcallBean)confirmationcall.equal(primaryKey);
  	
  	return confirmationcallBean; 
  }
  
  public void updateConfirmationcall(UserInfo userInfo, ConfirmationcallBean obean, ConfirmationcallBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // Both key parts come from obean. Passing a fresh bean as obean would match on whatever
    // policyNo and seq it holds.
    primaryKey.addKey("policyNo",obean.getPolicyNo());
    primaryKey.addKey("seq",obean.getSeq());
    
    DAOInterface dao = new ConfirmationcallDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }
  
  public void insertConfirmationcall(UserInfo userInfo, ConfirmationcallBean bean) throws Exception{
  	// Inserts as given. Use getConfirmationcallBySeq first when the seq may already exist.
  	DAOInterface dao = new ConfirmationcallDAO(userInfo);
    dao.insert(bean);      
  }
  
  //=======================CONFIRMATIONCALLREMARK=======================
  
  public void deleteConfirmationcallremark(UserInfo userInfo,String policyNo, String seq, String lineNo) throws Exception{
  	// policyNo, seq and lineNo together pick one remark line. Other lines of the same call are
  	// left alone.
  	PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("policyNo",policyNo);
    primaryKey.addKey("seq",seq);
    primaryKey.addKey("lineNo",lineNo);

    DAOInterface dao = new ConfirmationcallremarkDAO(userInfo);
    dao.delete(primaryKey);      
  }  
  
  public void insertConfirmationcallremark(UserInfo userInfo, ConfirmationcallremarkBean bean) throws Exception{
  	// Inserts as given. Replacing a remark line means calling deleteConfirmationcallremark first.
  	DAOInterface dao = new ConfirmationcallremarkDAO(userInfo);
    dao.insert(bean);      
  }   
  
  
  //=======================CONFIRMATIONCALLQUESTION=======================
  public ConfirmationcallquestionBean getConfirmationcallquestionByQuestionSub(UserInfo userInfo, String policyNo, String questionMain, String questionSub) throws Exception {
  	
  	// The bean is returned unwrapped and is null when no row matches all three key parts.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("questionMain",questionMain);
    primaryKey.addKey("questionSub",questionSub);
    
    DAOInterface confirmationcallquestion = new ConfirmationcallquestionDAO(userInfo);
    ConfirmationcallquestionBean confirmationcallquestionBean = (ConfirmationcallquestionBean)confirmationcallquestion.equal(primaryKey);
    
    return confirmationcallquestionBean;
  }
  
  public void updateConfirmationcallquestion(UserInfo userInfo, ConfirmationcallquestionBean obean, ConfirmationcallquestionBean bean) throws Exception{
  	
    PrimaryKey primaryKey = new PrimaryKey();   
    // All three key parts come from obean. The pair passed in should be the bean as read and its
    // edited copy.
    primaryKey.addKey("policyNo",obean.getPolicyNo());
    primaryKey.addKey("questionMain",obean.getQuestionMain());
    primaryKey.addKey("questionSub",obean.getQuestionSub());
    
    DAOInterface dao = new ConfirmationcallquestionDAO(userInfo);	
    dao.update(obean,bean,primaryKey);   
    
  }
  
  public void insertConfirmationcallquestion(UserInfo userInfo, ConfirmationcallquestionBean bean) throws Exception{
  	// Inserts as given. No lookup by policyNo, questionMain and questionSub is made here.
  	DAOInterface dao = new ConfirmationcallquestionDAO(userInfo);
    dao.insert(bean);      
   
  } 
  //========================== APPINFORMHEALTHYYMM =====================================//
 
   public void deleteAppinformhealthYYMM(UserInfo userInfo, String yymm, String bookNo, String sequence, String medSequence) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("bookNo",bookNo);
    primaryKey.addKey("sequence",sequence);
    primaryKey.addKey("medSequence",medSequence);

    // yymm is not part of the key; it is handed to the DAO to pick the monthly table. The same
    // bookNo, sequence and medSequence therefore name different rows in different months.
    DAOInterface dao = new AppinformhealthYYMMDAO(userInfo, yymm);
    dao.delete(primaryKey);      
  }
 
  //========================= DMBILLONLINE =================================================//
   public  Record getDmbillonlineRecordByPolicyNo(UserInfo userInfo, String policyNo, String payPeriod,String mode, String payDate) throws Exception{
  	// All four parts must match. A row for the same policy and period under another mode or
  	// payDate is not found and gives null.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("payPeriod",payPeriod);
  	primaryKey.addKey("mode",mode);
  	primaryKey.addKey("payDate",payDate);
  	
  	DAOInterface dmbillonline = new DmbillonlineDAO(userInfo);
  	DmbillonlineBean dmbillonlineBean = (DmbillonlineBean) dmbillonline.equal(primaryKey);
  	return (dmbillonlineBean != null ? DmbillonlineRecord.getRecord(dmbillonlineBean) : null);
  }

  public void insertDmbillonline(UserInfo userInfo, DmbillonlineBean bean) throws Exception{
  	// Inserts as given. getDmbillonlineRecordByPolicyNo can test the four-part key first.
  	DAOInterface dao = new DmbillonlineDAO(userInfo);
    dao.insert(bean);        
  }

   public XTempList selectDMbillonlineByPolicyNo(String policyNo, String payPeriod) throws Exception{
	  	// selectByPolicyNo is given both policyNo and payPeriod; the method name mentions only the
	  	// policy.
	  	SelectDmbillonlineCunderwrite sel = new SelectDmbillonlineCunderwrite();
	  	return sel.selectByPolicyNo(policyNo, payPeriod);
	  }
   
	public XTempList selectDMbillonlineByBankCode(String bankCode, String payDate) throws Exception{
	  	// Filters by bank code together with payDate.
	  	SelectDmbillonlineCunderwrite sel = new SelectDmbillonlineCunderwrite();
	  	return sel.selectByBankCode(bankCode, payDate);
	  }
	
	public XTempList selectSaleserviceByPolicyNo(String policyNo) throws Exception{
	  	SelectSaleserviceCunderwrite sel = new SelectSaleserviceCunderwrite();
	  	return sel.selectByPolicyNo(policyNo);
	  }   
   
  //=======================TMTRANS_YYYYMM=======================
  public  Record getTmtransYYYYMMRecordByCession(UserInfo userInfo, String userYYYYMM, String companyCode, String cession) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("companyCode", companyCode);
  	primaryKey.addKey("cession", cession);
  	
  	// userYYYYMM only picks the monthly table. Within that table a row is found by companyCode and
  	// cession alone.
  	DAOInterface tmtransYYYYMM = new TmtransYYYYMMDAO(userInfo, userYYYYMM);
  	TmtransYYYYMMBean tmtransYYYYMMBean = (TmtransYYYYMMBean) tmtransYYYYMM.equal(primaryKey);
  	
  	return (tmtransYYYYMMBean == null ?  null : TmtransYYYYMMRecord.getRecord(tmtransYYYYMMBean));
  }
  
  //=======================DMPREPARESMS=======================
  public  Record getDmpreparesmsRecordByPolicyNo(UserInfo userInfo, String smsType, String policyNo, String payPeriod,String payDate) throws Exception{
  	// smsType is part of the key, so the same policy, period and date can hold one row per SMS
  	// type.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("smsType",smsType);
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("payPeriod",payPeriod);
  	primaryKey.addKey("payDate",payDate);
  	

  	DAOInterface dmpreparesms = new DmpreparesmsDAO(userInfo);
  	DmpreparesmsBean dmpreparesmsBean = (DmpreparesmsBean) dmpreparesms.equal(primaryKey);

  	return (dmpreparesmsBean != null ? DmpreparesmsRecord.getRecord(dmpreparesmsBean) : null);
  }
  
  public void updateDmpreparesms(UserInfo userInfo, DmpreparesmsBean obean, DmpreparesmsBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // The four key parts are taken from obean in the same order used by
    // getDmpreparesmsRecordByPolicyNo.
    primaryKey.addKey("smsType",obean.getSmsType());
    primaryKey.addKey("policyNo",obean.getPolicyNo());
    primaryKey.addKey("payPeriod",obean.getPayPeriod());
    primaryKey.addKey("payDate",obean.getPayDate());

    DAOInterface dmpreparesms = new DmpreparesmsDAO(userInfo);
    dmpreparesms.update(obean,bean,primaryKey);        
  }
  
  public void insertDmpreparesms(UserInfo userInfo, DmpreparesmsBean bean) throws Exception{
  	// Inserts as given. Callers that may already have the row use updateDmpreparesms instead.
  	DAOInterface dmpreparesms = new DmpreparesmsDAO(userInfo);
    dmpreparesms.insert(bean);        
  }
  
  //===================PAYCODESEQ====================
 
  public  Record getPaycodeseqRecordByOutsource(UserInfo userInfo, String sysDate, String outsource) throws Exception{
  	// Returns null when no row exists for this sysDate and outsource pair.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("sysDate",sysDate);
  	primaryKey.addKey("outsource",outsource);
  	
  	DAOInterface paycodeseq = new PaycodeseqDAO(userInfo);
  	PaycodeseqBean paycodeseqBean = (PaycodeseqBean) paycodeseq.equal(primaryKey);
  	
  	return (paycodeseqBean == null ?  null : PaycodeseqRecord.getRecord(paycodeseqBean));
  }
  
  public void updatePaycodeseq(UserInfo userInfo, PaycodeseqBean obean, PaycodeseqBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // sysDate and outsource come from obean, so the row is located as read before bean's values
    // are written.
    primaryKey.addKey("sysDate",obean.getSysDate());
    primaryKey.addKey("outsource",obean.getOutsource());
    
    DAOInterface paycodeseq = new PaycodeseqDAO(userInfo);
    paycodeseq.update(obean,bean,primaryKey);        
  }
  
  public void insertPaycodeseq(UserInfo userInfo, PaycodeseqBean bean) throws Exception{
  	// Inserts as given. An existing sysDate and outsource pair is not detected here.
  	DAOInterface paycodeseq = new PaycodeseqDAO(userInfo);
    paycodeseq.insert(bean);          
  }
  
  //===================ENDORSEDRUN====================
  public EndorsedrunBean getEndorsedrun(UserInfo userInfo, String year) throws Exception{
  	// Returns null when no row exists for the year. Callers must handle that before calling
  	// updateEndorsedrun.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("year",year);

      DAOInterface dao = new EndorsedrunDAO(userInfo);
      EndorsedrunBean bean = (EndorsedrunBean)dao.equal(primaryKey);	
      
  	  return bean; 
  }
    
  	public void updateEndorsedrun(UserInfo userInfo, EndorsedrunBean obean, EndorsedrunBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // year comes from obean. Read the row with getEndorsedrun and pass that bean as obean.
    primaryKey.addKey("year",obean.getYear());
    
    DAOInterface dao = new EndorsedrunDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }
  
  // =================== check launder data ====================
  
  public XTempList selectChecklaunderCunderwriteByType(String type) throws Exception{
	  	SelectChecklaunder sel = new SelectChecklaunder();
	  	return sel.selectByType(type);
	  }
	  
  public XTempList selectChecklaunderCunderwriteByFirstName(String type, String firstName) throws Exception{
	  	SelectChecklaunder sel = new SelectChecklaunder();
	  	// The type is passed alongside firstName, so the name search is made through selectByKey3
	  	// with both values.
	  	return sel.selectByKey3(type, firstName);
	  }
  
  public XTempList selectChecklaunderCunderwriteByIdNo(String idNo) throws Exception{
	  	SelectChecklaunder sel = new SelectChecklaunder();
	  	return sel.selectByIdNo(idNo);
	  }
  
  //=======================MISPRE_NEWPRODUCT_YYYYMM=======================
  public  Record getMispre_newproductYYYYMMByEmployeeID(UserInfo userInfo, String userYYYYMM, String employeeID) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("employeeID", employeeID);
  	
  	// userYYYYMM picks the monthly table, and employeeID is the whole key. The same employee gives
  	// a different result for each month passed.
  	DAOInterface mispre_newproductYYYYMM = new Mispre_newproductYYYYMMDAO(userInfo, userYYYYMM);
  	Mispre_newproductYYYYMMBean mispre_newproductYYYYMMBean = (Mispre_newproductYYYYMMBean) mispre_newproductYYYYMM.equal(primaryKey);
  	
  	return (mispre_newproductYYYYMMBean == null ?  null : Mispre_newproductYYYYMMRecord.getRecord(mispre_newproductYYYYMMBean));
  }
  
  // =================== table Replacebenefit ===================== //
  
  public void insertReplacebenefit(UserInfo userInfo, ReplacebenefitBean bean)throws Exception{
  	// Inserts as given. The matching delete and lookup use key number 1.
  	DAOInterface dao = new ReplacebenefitDAO(userInfo);
    dao.insert(bean);      
  }
  
  /**
   * Here yymm is one of the key fields, not a table selector. Contrast deleteAppinformhealthYYMM,
   * where yymm goes to the DAO constructor instead.
   */
  public Record getReplacebenefitByRefuseID(UserInfo userInfo, String refuseID, String applicationNo, String yymm)throws Exception{
	  PrimaryKey primaryKey = new PrimaryKey();
	  primaryKey.addKey("refuseID", refuseID);
	  primaryKey.addKey("applicationNo", applicationNo);
	  primaryKey.addKey("yymm", yymm);
	  // The same three fields and key number 1 are used in deleteReplacebenefit. Keep the two in
	  // step, or the row this finds may not be the row that the delete removes.
	  primaryKey.setKeyNumber(1);
	  
	  DAOInterface dao = new ReplacebenefitDAO(userInfo);
	  ReplacebenefitBean bean = (ReplacebenefitBean)dao.equal(primaryKey);
	  
	  return (bean == null ? null : ReplacebenefitRecord.getRecord(bean));
  }
  
  public void deleteReplacebenefit(UserInfo userInfo, String refuseID, String applicationNo, String yymm)throws Exception{
	  PrimaryKey primaryKey = new PrimaryKey();
	  primaryKey.addKey("refuseID", refuseID);
	  primaryKey.addKey("applicationNo", applicationNo);
	  primaryKey.addKey("yymm", yymm);
	  primaryKey.setKeyNumber(1);
	  
	  DAOInterface dao = new ReplacebenefitDAO(userInfo);
	  dao.delete(primaryKey);      
  }
  
  // =================== table Endorsedrider ===================== //  
	public void insertEndorsedrider(UserInfo userInfo, EndorsedriderBean bean) throws Exception {		
    	// Inserts as given. Any DAO exception reaches the caller.
    	DAOInterface endorsedrider = new EndorsedriderDAO(userInfo);
    	endorsedrider.insert(bean); 
	}
	
	public void updateEndorsedrider(UserInfo userInfo, EndorsedriderBean obean, EndorsedriderBean bean) throws Exception{

		PrimaryKey primaryKey = new PrimaryKey();
	    // The three key parts come from obean, matching the row as read, not any new values in
	    // bean.
	    primaryKey.addKey("policyNo",obean.getPolicyNo());
	    primaryKey.addKey("endorseNo",obean.getEndorseNo());
	    primaryKey.addKey("riderType",obean.getRiderType());    

	    DAOInterface dao = new EndorsedriderDAO(userInfo);
	    dao.update(obean, bean, primaryKey);
	}

    // =================== table DMNEWCASEPAYMENT_UW ===================== //
	public XTempList selectDmnewcasepaymentByAppRefNo(String appRefNo) throws Exception{
	  	SelectDmnewcasepaymentCunderwrite sel = new SelectDmnewcasepaymentCunderwrite();
	  	return sel.selectByAppRefNo(appRefNo);
	}
	
	// =================== table DMRECURINGNEWCASE_UW ===================== //
	public XTempList selectDmrecuringnewcaseByChannelCode(String channelCode, String referenceNo1, String referenceNo2) throws Exception{
	  	SelectDmrecuringnewcaseCunderwrite sel = new SelectDmrecuringnewcaseCunderwrite();
	  	return sel.selectByReference(channelCode, referenceNo1, referenceNo2);
	}
	
	// =================== table DMCOUNTERSERVICE_UW ===================== //
	public XTempList selectDmcounterserviceByChannelCode(String channelCode, String referenceNo1, String referenceNo2) throws Exception{
	  	SelectDmcounterserviceCunderwrite sel = new SelectDmcounterserviceCunderwrite();
	  	return sel.selectByReference(channelCode, referenceNo1, referenceNo2);
	}
	
	// =================== table DMTRANFERBANKNEWCASE_UW ===================== //
	public XTempList selectDmtransferbanknewcaseByChannelCode(String channelCode, String referenceNo1, String referenceNo2) throws Exception{
		new SelectDmtransferbanknewcaseCunderwrite();
	  	return SelectDmtransferbanknewcaseCunderwrite.selectByReference(channelCode, referenceNo1, referenceNo2);
	}	
	// =============== Table Approve_rideroffer ================= //
	public void insertApprove_rideroffer(UserInfo userInfo, Approve_riderofferBean bean)throws Exception{
	  	// Inserts as given. Any DAO exception reaches the caller.
	  	DAOInterface dao = new Approve_riderofferDAO(userInfo);
	    dao.insert(bean);      
	}

	// ============== Table Pendingpolicy ===================//
	public void updatePendingpolicy(UserInfo userInfo, PendingpolicyBean oldbean, PendingpolicyBean newbean) throws Exception{
		
		PrimaryKey primaryKey = new PrimaryKey();
		// applicationNo and yymm both come from oldbean. Here yymm is a key field, not a table
		// selector.
		primaryKey.addKey("applicationNo", oldbean.getApplicationNo());
		primaryKey.addKey("yymm", oldbean.getYymm());
		
		DAOInterface dao = new PendingpolicyDAO(userInfo);
		dao.update(oldbean, newbean, primaryKey);
		
	}
	
	// =============== Table Oldpreunderwrt ==================// 
	 public void insertOldpreunderwrt(UserInfo userInfo, OldpreunderwrtBean bean) throws Exception {		
	    	// Inserts as given. Any DAO exception reaches the caller.
	    	DAOInterface oldpreunderwrt = new OldpreunderwrtDAO(userInfo);
	    	oldpreunderwrt.insert(bean); 
		}

	// ============== Table PayerYYMM ===================//
	  public XTempList selectPayerAll(String yymm) throws Exception{
		  	// yymm is handed to the query as the month to select from.
		  	SelectPayerYYMMCunderwrite sel = new SelectPayerYYMMCunderwrite();
		  	return sel.selectAll(yymm);
		  }
	  
	// =============== TABLE DMUNDERWRITE ================ //
	public void deleteDmunderwrite(UserInfo userInfo, String employeeID, String applicationNo)throws Exception{
		  // employeeID and applicationNo together form the key for the delete.
		  PrimaryKey primaryKey = new PrimaryKey();
		  primaryKey.addKey("employeeID", employeeID);
		  primaryKey.addKey("applicationNo", applicationNo);
		  
		  DAOInterface dao = new DmunderwriteDAO(userInfo);
		  dao.delete(primaryKey); 
	}
/*
 * Data-access wrapper methods for underwriting records: deleting, inserting,
 * updating and looking up beans through their DAO classes using composite
 * primary keys.
 */

		
	// delete
    public void deleteBdunderwrite(UserInfo userInfo,String employeeID, String applicationNo) throws Exception 
    {
    	// Each call builds a new DAO from the caller's userInfo, so no DAO state is shared between
    	// calls or users. Any exception from the DAO reaches the caller unchanged.
    	PrimaryKey primaryKey = new PrimaryKey();
  
    	primaryKey.addKey("employeeID",  employeeID );
    
    	primaryKey.addKey("applicationNo",  applicationNo );
    
    	BdunderwriteDAO dao=new BdunderwriteDAO(userInfo);
    	dao.delete(primaryKey);
    }
    
	//	insert
	public void insertDmunderwrite(UserInfo userInfo,DmunderwriteBean dmunderwriteBean) throws Exception 
	{
		// The bean is passed through as given. This class adds no checks, so key fields must be
		// filled by the caller before the insert.
		DmunderwriteDAO dmunderwriteDAO=new DmunderwriteDAO(userInfo);
		dmunderwriteDAO.insert(dmunderwriteBean);
	}
	//	insert
	public void insertBdunderwrite(UserInfo userInfo,BdunderwriteBean bdunderwriteBean) throws Exception 
	{
		BdunderwriteDAO bdunderwriteDAO=new BdunderwriteDAO(userInfo);
		bdunderwriteDAO.insert(bdunderwriteBean);
	}

	//	update
	public void updateTransfercase(UserInfo userInfo,TransfercaseBean oldBean,TransfercaseBean newBean)
		throws Exception
	{
		PrimaryKey key = new PrimaryKey();
  
	    	// The key is read from oldBean, not newBean, so the DAO finds the row by its stored
	    	// values. This still works when newBean changes receiveID or applicationNo.
	    	key.addKey("receiveID",  oldBean.getReceiveID() );
	    	key.addKey("applicationNo",  oldBean.getApplicationNo() );
	    
	    	DAOInterface dao=new TransfercaseDAO(userInfo);
	    	dao.update(oldBean,newBean,key);
	  
	}
    
	//	equal
	public Record getReturnpremiumRecordBybookNo(UserInfo userInfo,String bookNo,String refuseID) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  
    			primaryKey.addKey("bookNo",  bookNo );
    
    			primaryKey.addKey("refuseID",  refuseID );
    
    		DAOInterface dao=new ReturnpremiumDAO(userInfo);
    		ReturnpremiumBean bean=( ReturnpremiumBean )dao.equal(primaryKey);
    		// A missing row comes back as null rather than an exception, so callers must check for
    		// null. The conversion to a Record only runs on a found bean.
    		return (bean==null) ? null : ReturnpremiumRecord.getRecord( bean );
	}
    
	//	insert
	public void insertReturnpremium(UserInfo userInfo,ReturnpremiumBean returnpremiumBean) throws Exception 
	{
		ReturnpremiumDAO returnpremiumDAO=new ReturnpremiumDAO(userInfo);
		returnpremiumDAO.insert(returnpremiumBean);
	}
	//	equal
	public Record getTlfundRecordByPlanCode(UserInfo userInfo,String planCode) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  
		primaryKey.addKey("planCode",  planCode );
    
		DAOInterface dao=new TlfundDAO(userInfo);
		TlfundBean bean=( TlfundBean )dao.equal(primaryKey);
		// A lookup by planCode alone gives at most one bean. A null result means no fund row
		// matched.
		return (bean==null) ? null : TlfundRecord.getRecord( bean );
	}
	//	equal
	public Record getMispreproductivityByEmployee(UserInfo userInfo,String yyyymm,String employee) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("employee",  employee );
    
		// The yyyymm value goes to the DAO constructor, not into the key. It picks which monthly
		// Mispre_productivity set is searched, and the key holds only the employee. The same
		// employee in two months needs two calls with different yyyymm values.
		DAOInterface dao=new Mispre_productivityYYYYMMDAO(userInfo,yyyymm);
		Mispre_productivityYYYYMMBean bean=( Mispre_productivityYYYYMMBean )dao.equal(primaryKey);
		return (bean==null) ? null : Mispre_productivityYYYYMMRecord.getRecord( bean );
	}
		
	//	insert
	public void insertChecklaunder(UserInfo userInfo,ChecklaunderBean checklaunderBean) throws Exception 
	{
		ChecklaunderDAO checklaunderDAO=new ChecklaunderDAO(userInfo);
		checklaunderDAO.insert(checklaunderBean);
	}
		
	//	running
	public CreditliferpngBean getCreditliferpngRunning(UserInfo userInfo,String partnerCode) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("partnerCode",  partnerCode );
		CreditliferpngDAO dao=new CreditliferpngDAO(userInfo);
		// The bean comes straight from getRunning with no null check, so whatever the DAO gives
		// for an unknown partnerCode reaches the caller.
		CreditliferpngBean bean=( CreditliferpngBean )dao.getRunning(primaryKey);
		return bean;
	}
		
	//	selectByPK
	public DuppolicyBean getDuppolicyByPolicyNo(UserInfo userInfo,String policyNo) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  		primaryKey.addKey("policyNo",  policyNo );		
		// The key number is set before the lookup, so equal() gets both the policyNo value and key
		// number 1. Unlike the other lookups, the bean is returned as it is, null included, with
		// no conversion to a Record.
		primaryKey.setKeyNumber(1);		
		DAOInterface dao=new DuppolicyletterDAO(userInfo);
		DuppolicyBean bean=( DuppolicyBean )dao.equal(primaryKey);
		return bean;
	}
				
	//	update
	public void updateConcludeforservice(UserInfo userInfo,ConcludeforserviceBean oldBean,ConcludeforserviceBean newBean)
		throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		// consultDate and riderType are part of the key, so changing either in newBean moves the
		// row rather than adding a new one. The old values still locate it.
		key.addKey("policyNo",  oldBean.getPolicyNo() );
		key.addKey("consultDate",  oldBean.getConsultDate() );
		key.addKey("riderType",  oldBean.getRiderType() );
	    	new ConcludeforserviceDAO(userInfo).update(oldBean,newBean,key);
	}
	// delete
  	public void deleteRegion_freezeapp(UserInfo userInfo,String policyNo) throws Exception 
  	{
  		PrimaryKey primaryKey = new PrimaryKey();
  
    	primaryKey.addKey("policyNo",  policyNo );
    
    	Region_freezeappDAO dao=new Region_freezeappDAO(userInfo);
    	dao.delete(primaryKey);
	}
		
	//	running
	public Clinic_rprangeBean getClinic_rprangeRunning(UserInfo userInfo,String use) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("use",  use );
		Clinic_rprangeDAO dao=new Clinic_rprangeDAO(userInfo);
		Clinic_rprangeBean bean=( Clinic_rprangeBean )dao.getRunning(primaryKey);
		return bean;
	}
		
	//	equal
	public Record getPostdiffapproveRecordByPolicyNo(UserInfo userInfo,String modifyDate,String codeL,String policyNo) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("modifyDate",  modifyDate );
		primaryKey.addKey("codeL",  codeL );
		primaryKey.addKey("policyNo",  policyNo );
		PostdiffapproveDAO dao=new PostdiffapproveDAO(userInfo);
		PostdiffapproveBean bean=( PostdiffapproveBean )dao.equal(primaryKey);
		return (bean==null) ? null : PostdiffapproveRecord.getRecord( bean );
	}
		
	//	update
	public void updatePostdiffapprove(UserInfo userInfo,PostdiffapproveBean oldBean,PostdiffapproveBean newBean)
		throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		// These are the same three fields, in the same order, as in
		// getPostdiffapproveRecordByPolicyNo. A row found there can therefore be updated here with
		// its original bean as oldBean.
		key.addKey("modifyDate",  oldBean.getModifyDate() );
		key.addKey("codeL",  oldBean.getCodeL() );
		key.addKey("policyNo",  oldBean.getPolicyNo() );
	    	PostdiffapproveDAO dao=new PostdiffapproveDAO(userInfo);
	    	dao.update(oldBean,newBean,key);
	}
	//	insert
	public void insertPostdiffapprove(UserInfo userInfo,PostdiffapproveBean postdiffapproveBean) 
		throws Exception
	{
		PostdiffapproveDAO postdiffapproveDAO=new PostdiffapproveDAO(userInfo);
		postdiffapproveDAO.insert(postdiffapproveBean);
	}
			
	//	running
	public OrdpolicymainBean getOrdpolicymainRunning(UserInfo userInfo,String sequenceNo,String useFlag,String number) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sequenceNo",  sequenceNo );
		primaryKey.addKey("useFlag",  useFlag );
		OrdpolicymainDAO dao=new OrdpolicymainDAO(userInfo);
		// The number argument is passed to getRunning apart from the key, so it does not narrow
		// the sequenceNo/useFlag match. The Ind and Pa variants below follow the same pattern.
		OrdpolicymainBean bean=( OrdpolicymainBean )dao.getRunning(primaryKey,number);
		return bean;
	}
		
	//	running
	public IndpolicymainBean getIndpolicymainRunning(UserInfo userInfo,String sequenceNo,String useFlag,String number) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sequenceNo",  sequenceNo );
		primaryKey.addKey("useFlag",  useFlag );
		IndpolicymainDAO dao=new IndpolicymainDAO(userInfo);
		IndpolicymainBean bean=( IndpolicymainBean )dao.getRunning(primaryKey,number);
		return bean;
	}
		
	//	running
	public PapolicymainBean getPapolicymainRunning(UserInfo userInfo,String sequenceNo,String useFlag,String number) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sequenceNo",  sequenceNo );
		primaryKey.addKey("useFlag",  useFlag );
		PapolicymainDAO dao=new PapolicymainDAO(userInfo);
		PapolicymainBean bean=( PapolicymainBean )dao.getRunning(primaryKey,number);
		return bean;
	}
	
	//	insert
	public void insertPolrange(UserInfo userInfo,PolrangeBean polrangeBean) throws Exception 
	{
		DAOInterface dao=new PolrangeDAO(userInfo);
		dao.insert(polrangeBean);
	}
	
	//	insert
	public void insertIpolrange(UserInfo userInfo,IpolrangeBean ipolrangeBean) throws Exception 
	{
		DAOInterface dao=new IpolrangeDAO(userInfo);
		dao.insert(ipolrangeBean);
	}
	
	//	insert
	public void insertPapolrange(UserInfo userInfo,PapolrangeBean papolrangeBean) throws Exception 
	{
		DAOInterface dao=new PapolrangeDAO(userInfo);
		dao.insert(papolrangeBean);
	}	
	//	equal
	public Record getRegion_messageRecordByExpireDate(UserInfo userInfo,String expireDate) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  
    			// expireDate alone is the key, so at most one message bean is returned for a given
    			// date.
    			primaryKey.addKey("expireDate",  expireDate );
    
    		DAOInterface dao=new Region_messageDAO(userInfo);
    		Region_messageBean bean=( Region_messageBean )dao.equal(primaryKey);
    		return (bean==null) ? null : Region_messageRecord.getRecord( bean );
	}
       
	// delete
    public void deleteSenddoctype(UserInfo userInfo,String referenceNo,String yymm) throws Exception 
    {
    	PrimaryKey k = new PrimaryKey();
    	k.addKey("referenceNo",  referenceNo );    
    	k.addKey("yymm",  yymm );    
    	SenddoctypeDAO dao=new SenddoctypeDAO(userInfo);
    	dao.delete(k);
    }
    
    //	insert
	public void insertSenddoctype(UserInfo userInfo,SenddoctypeBean senddoctypeBean) throws Exception 
	{
		DAOInterface dao=new SenddoctypeDAO(userInfo);
		dao.insert(senddoctypeBean);
	}
	
	//	update
  	public void updateSenddoctype(UserInfo userInfo,SenddoctypeBean oldBean,SenddoctypeBean newBean)
  		throws Exception
  	{
  		PrimaryKey k = new PrimaryKey();
  		// The key is taken from oldBean for the same reason as in updateTransfercase. It matches
  		// the referenceNo/yymm pair used by deleteSenddoctype.
  		k.addKey("referenceNo",  oldBean.getReferenceNo() );
  		k.addKey("yymm",  oldBean.getYymm() );
  	
  		SenddoctypeDAO dao=new SenddoctypeDAO(userInfo);
  		dao.update(oldBean,newBean,k);
  	}
        
	//	insert
	public void insertClinicconsult(UserInfo userInfo,ClinicconsultBean clinicconsultBean) throws Exception 
	{
		DAOInterface dao=new ClinicconsultDAO(userInfo);
		dao.insert(clinicconsultBean);
	}
	// delete
	public void deleteClinicconsult(UserInfo userInfo,String referenceNo,String yymm,String receiveDocDate) throws Exception 
	{
		PrimaryKey k = new PrimaryKey();
		// The key has three fields, so only one consult row for that referenceNo and yymm is
		// removed, the one with this receiveDocDate.
		k.addKey("referenceNo",  referenceNo );
		k.addKey("yymm",  yymm );
		k.addKey("receiveDocDate",  receiveDocDate );
		ClinicconsultDAO dao=new ClinicconsultDAO(userInfo);
    		dao.delete(k);
	}

    //	insert
	public void insertMissing(UserInfo userInfo,MissingBean missingBean) throws Exception 
	{
		MissingDAO missingDAO=new MissingDAO(userInfo);
		missingDAO.insert(missingBean);
	}
	//	insert
	public void insertCancelendorsed(UserInfo userInfo,CancelendorsedBean cancelendorsedBean) throws Exception 
	{
		CancelendorsedDAO cancelendorsedDAO=new CancelendorsedDAO(userInfo);
		cancelendorsedDAO.insert(cancelendorsedBean);
	}

	// Direct marketing new-case payment: counter service pay codes, bank accounts, debits.
	public Record getDmcounterservicedailyRecordByPayDate(UserInfo userInfo, String payDate, String channelCode, String payCode) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey("payDate", payDate);
		key.addKey("channelCode", channelCode);
		key.addKey("payCode", payCode);
		DmcounterservicedailyBean bean = (DmcounterservicedailyBean)new DmcounterservicedailyDAO(userInfo).equal(key);
		return (bean == null)?null:layout.bean.cunderwrite.DmcounterservicedailyRecord.getRecord(bean);
	}
	public void deleteDmcounterservice(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2, String payCodeSend) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);
		key.addKey("referenceNo1", referenceNo1);
		key.addKey("referenceNo2", referenceNo2);
		key.addKey("payCodeSend", payCodeSend);
		new DmcounterserviceDAO(userInfo).delete(key);
	}
	public void insertDmnewcasepayment(UserInfo userInfo, DmnewcasepaymentBean bean) throws Exception
	{
		new DmnewcasepaymentDAO(userInfo).insert(bean);
	}
	public Record getDminformationbankByAccountNo(UserInfo userInfo, String accountNo) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey("accountNo", accountNo);
		layout.bean.cunderwrite.DminformationbankBean bean = (layout.bean.cunderwrite.DminformationbankBean)
			new rte.bl.dataaccess.cunderwrite.DminformationbankDAO(userInfo).equal(key);
		return (bean == null)?null:layout.bean.cunderwrite.DminformationbankRecord.getRecord(bean);
	}
	public void deleteDmnewcasedebit(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);
		key.addKey("referenceNo1", referenceNo1);
		key.addKey("referenceNo2", referenceNo2);
		new DmnewcasedebitDAO(userInfo).delete(key);
	}
	public void deleteDmnbpremiumYYMM(UserInfo userInfo, String yymm, String channelCode, String appRefNo) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);
		key.addKey("appRefNo", appRefNo);
		new DmnbpremiumYYMMDAO(userInfo, yymm).delete(key);
	}

	// Employee maintenance (general, content, user): password, permission, responsibility,
	// structure, who-works-on-what and last consult rows; documents, letters, approval rows.
	private static PrimaryKey urteKey(String[] field, String[] value)
	{
		PrimaryKey key = new PrimaryKey();
		for (int i = 0; i < field.length; i++)
			key.addKey(field[i], value[i]);
		return key;
	}
	public Record getPasswordRecordByEmployeeNo(UserInfo user, String employeeNo) throws Exception
	{
		Object bean = new rte.bl.dataaccess.cunderwrite.PasswordDAO(user).equal(urteKey(new String[]{"employeeNo"}, new String[]{employeeNo}));
		return bean == null ? null : layout.bean.cunderwrite.PasswordRecord.getRecord((PasswordBean)bean);
	}
	public Record getPasswordRecordByUserName(UserInfo user, String userName) throws Exception
	{
		PrimaryKey key = urteKey(new String[]{"userName"}, new String[]{userName});
		key.setKeyNumber(1);
		Object bean = new rte.bl.dataaccess.cunderwrite.PasswordDAO(user).equal(key);
		return bean == null ? null : layout.bean.cunderwrite.PasswordRecord.getRecord((PasswordBean)bean);
	}
	public void insertPassword(UserInfo user, PasswordBean bean) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.PasswordDAO(user).insert(bean);
	}
	public void deletePasswordByEmployeeNo(UserInfo user, String employeeNo) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.PasswordDAO(user).delete(urteKey(new String[]{"employeeNo"}, new String[]{employeeNo}));
	}
	public void deleteEmployee(UserInfo user, String employeeNo) throws Exception
	{
		new EmployeeDAO(user).delete(urteKey(new String[]{"employeeNo"}, new String[]{employeeNo}));
	}
	public void insertPermission(UserInfo user, PermissionBean bean) throws Exception
	{
		new PermissionDAO(user).insert(bean);
	}
	public void updatePermission(UserInfo user, PermissionBean oldBean, PermissionBean newBean) throws Exception
	{
		new PermissionDAO(user).update(oldBean, newBean,
			urteKey(new String[]{"employeeNo", "processNo"}, new String[]{oldBean.getEmployeeNo(), oldBean.getProcessNo()}));
	}
	public void deletePermission(UserInfo user, String employeeNo, String processNo) throws Exception
	{
		new PermissionDAO(user).delete(urteKey(new String[]{"employeeNo", "processNo"}, new String[]{employeeNo, processNo}));
	}
	public layout.bean.cunderwrite.ResponsibilityBean getResponsibility(UserInfo user, String function, String branchCode, String employeeID) throws Exception
	{
		return (layout.bean.cunderwrite.ResponsibilityBean)new rte.bl.dataaccess.cunderwrite.ResponsibilityDAO(user).equal(
			urteKey(new String[]{"function", "branchCode", "employeeID"}, new String[]{function, branchCode, employeeID}));
	}
	public Record getResponsibilityRecordByEmployeeID(UserInfo user, String function, String branchCode, String employeeID) throws Exception
	{
		layout.bean.cunderwrite.ResponsibilityBean bean = getResponsibility(user, function, branchCode, employeeID);
		return bean == null ? null : layout.bean.cunderwrite.ResponsibilityRecord.getRecord(bean);
	}
	public void insertResponsibility(UserInfo user, layout.bean.cunderwrite.ResponsibilityBean bean) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.ResponsibilityDAO(user).insert(bean);
	}
	public void deleteResponsibility(UserInfo user, String function, String branchCode, String employeeID) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.ResponsibilityDAO(user).delete(
			urteKey(new String[]{"function", "branchCode", "employeeID"}, new String[]{function, branchCode, employeeID}));
	}
	public void insertStructure(UserInfo user, StructureBean bean) throws Exception
	{
		new StructureDAO(user).insert(bean);
	}
	public void updateStructure(UserInfo user, StructureBean oldBean, StructureBean newBean) throws Exception
	{
		new StructureDAO(user).update(oldBean, newBean, urteKey(new String[]{"subordinateNo"}, new String[]{oldBean.getSubordinateNo()}));
	}
	public void deleteStructure(UserInfo user, String subordinateNo) throws Exception
	{
		new StructureDAO(user).delete(urteKey(new String[]{"subordinateNo"}, new String[]{subordinateNo}));
	}
	public void deleteWhowork(UserInfo user, String jobNo, String employeeNo) throws Exception
	{
		new WhoworkDAO(user).delete(urteKey(new String[]{"jobNo", "employeeNo"}, new String[]{jobNo, employeeNo}));
	}
	public LastconsultBean getLastconsult(UserInfo user, String section, String employeeID) throws Exception
	{
		return (LastconsultBean)new LastconsultDAO(user).equal(urteKey(new String[]{"section", "employeeID"}, new String[]{section, employeeID}));
	}
	public void insertLastconsult(UserInfo user, LastconsultBean bean) throws Exception
	{
		new LastconsultDAO(user).insert(bean);
	}
	public void deleteLastconsult(UserInfo user, String section, String employeeID) throws Exception
	{
		new LastconsultDAO(user).delete(urteKey(new String[]{"section", "employeeID"}, new String[]{section, employeeID}));
	}
	public void updateDocument(UserInfo user, DocumentBean oldBean, DocumentBean newBean) throws Exception
	{
		new DocumentDAO(user).update(oldBean, newBean, urteKey(new String[]{"documentNo"}, new String[]{oldBean.getDocumentNo()}));
	}
	public void deleteDocument(UserInfo user, String documentNo) throws Exception
	{
		new DocumentDAO(user).delete(urteKey(new String[]{"documentNo"}, new String[]{documentNo}));
	}
	public Record getInletterRecordByILetterNo(UserInfo user, String iLetterNo) throws Exception
	{
		Object bean = new rte.bl.dataaccess.cunderwrite.InletterDAO(user).equal(urteKey(new String[]{"iLetterNo"}, new String[]{iLetterNo}));
		return bean == null ? null : layout.bean.cunderwrite.InletterRecord.getRecord((layout.bean.cunderwrite.InletterBean)bean);
	}
	public Record getLettertitleRecordBySequenceNo(UserInfo user, String cardCode, String sequenceNo) throws Exception
	{
		Object bean = new rte.bl.dataaccess.cunderwrite.LettertitleDAO(user).equal(
			urteKey(new String[]{"cardCode", "sequenceNo"}, new String[]{cardCode, sequenceNo}));
		return bean == null ? null : layout.bean.cunderwrite.LettertitleRecord.getRecord((layout.bean.cunderwrite.LettertitleBean)bean);
	}
	public Record getAppnoRecordFirst(UserInfo user) throws Exception
	{
		AppnoBean bean = (AppnoBean)new AppnoDAO(user).first();
		return bean == null ? null : AppnoRecord.getRecord(bean);
	}
	public Record getMatchappRecordByUnpaidApplicationNo(UserInfo user, String unpaidApplicationNo) throws Exception
	{
		MatchappBean bean = (MatchappBean)new MatchappDAO(user).equal(urteKey(new String[]{"unpaidApplicationNo"}, new String[]{unpaidApplicationNo}));
		return bean == null ? null : MatchappRecord.getRecord(bean);
	}
	public layout.bean.cunderwrite.AppstatuswBean getAppstatuswByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		return (layout.bean.cunderwrite.AppstatuswBean)new rte.bl.dataaccess.cunderwrite.AppstatuswDAO(user).equal(
			urteKey(new String[]{"tempPolicyNo"}, new String[]{tempPolicyNo}));
	}
	public void insertAppstatusw(UserInfo user, layout.bean.cunderwrite.AppstatuswBean bean) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.AppstatuswDAO(user).insert(bean);
	}
	public void insertTakafulpolicy(UserInfo user, layout.bean.cunderwrite.TakafulpolicyBean bean) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.TakafulpolicyDAO(user).insert(bean);
	}
	public void insertCscpolicy(UserInfo user, layout.bean.cunderwrite.CscpolicyBean bean) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.CscpolicyDAO(user).insert(bean);
	}
	public void insertPendingpolicy(UserInfo user, PendingpolicyBean bean) throws Exception
	{
		new PendingpolicyDAO(user).insert(bean);
	}
	public void insertPolicymd5(UserInfo user, layout.bean.cunderwrite.Policymd5Bean bean) throws Exception
	{
		new rte.bl.dataaccess.cunderwrite.Policymd5DAO(user).insert(bean);
	}
	public void deleteDoctrack(UserInfo user, String yymm, String appno, String seqNo) throws Exception
	{
		new DoctrackDAO(user).delete(urteKey(new String[]{"yymm", "appno", "seqNo"}, new String[]{yymm, appno, seqNo}));
	}
	// ---- members used by the post-underwriting and pre-underwriting jobs ----

	/** The health conclusion of a policy on a date with a conclude type, or null. */
	public Record getPosthealthRecordByConcludeType(UserInfo userInfo, String policyNo, String concludeDate,
			String concludeType) throws Exception {
		manit.Mrecord m = manit.Masic.opens("posthealth@cunderwrite");
		m.start(1);
		for (boolean ok = m.equal(policyNo); ok && m.get("policyNo").trim().compareTo(policyNo.trim()) == 0; ok = m.next())
			if (m.get("concludeDate").trim().compareTo(concludeDate.trim()) == 0
					&& m.get("concludeType").trim().compareTo(concludeType.trim()) == 0)
				return m.copy();
		return null;
	}

	public void insertHisimpairment(UserInfo userInfo, layout.bean.cunderwrite.HisimpairmentBean bean) throws Exception {
		new rte.bl.dataaccess.cunderwrite.HisimpairmentDAO(userInfo).insert(bean);
	}

	/** Rewrites the impairment found by the old bean's reference, rider sequence and effective date. */
	public void updateImpairment(UserInfo userInfo, ImpairmentBean oldBean, ImpairmentBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", oldBean.getReferenceNo());
		k.addKey("riderSequence", oldBean.getRiderSequence());
		k.addKey("effectiveDate", oldBean.getEffectiveDate());
		new ImpairmentDAO(userInfo).update(oldBean, newBean, k);
	}

	/** The guardian endorsement of a policy by endorse number, as a Record, or null. */
	public Record getEndorsedkbByEndorseNo(UserInfo userInfo, String policyNo, String endorseNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("endorseNo", endorseNo);
		EndorsedkbBean bean = (EndorsedkbBean) new EndorsedkbDAO(userInfo).equal(k);
		return bean == null ? null : layout.bean.cunderwrite.EndorsedkbRecord.getRecord(bean);
	}

	public void updateEndorsedkb(UserInfo userInfo, EndorsedkbBean oldBean, EndorsedkbBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());
		k.addKey("endorseNo", oldBean.getEndorseNo());
		new EndorsedkbDAO(userInfo).update(oldBean, newBean, k);
	}

	/** The application endorsement of a policy by endorse number, or null. */
	public EndorsedappBean getEndorsedapp(UserInfo userInfo, String policyNo, String endorseNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		k.addKey("endorseNo", endorseNo);
		return (EndorsedappBean) new EndorsedappDAO(userInfo).equal(k);
	}

	public void updateEndorsedapp(UserInfo userInfo, EndorsedappBean oldBean, EndorsedappBean newBean) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", oldBean.getPolicyNo());
		k.addKey("endorseNo", oldBean.getEndorseNo());
		new EndorsedappDAO(userInfo).update(oldBean, newBean, k);
	}

	/** The pre-underwriting of an application by an employee, as a Record, or null. */
	public Record getPreunderwrtRecordByEmployeeIDApplication(UserInfo userInfo, String employeeID,
			String applicationNo) throws Exception {
		PreunderwrtBean bean = getPreunderwrtByEmployeeIDApplication(userInfo, employeeID, applicationNo);
		return bean == null ? null : PreunderwrtRecord.getRecord(bean);
	}

	/** The trainer record of a policy, as a Record, or null. */
	public Record getPosttrainerRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {
		PosttrainerBean bean = getPosttrainerBeanByPolicyNo(userInfo, policyNo);
		return bean == null ? null : layout.bean.cunderwrite.PosttrainerRecord.getRecord(bean);
	}

	public void insertCsiforinvesYYYYMM(UserInfo user, String yyyymm, CsiforinvesYYYYMMBean bean) throws Exception {
		new CsiforinvesYYYYMMDAO(user, yyyymm).insert(bean);
	}

	public void deleteCsiforinvesYYYYMM(UserInfo user, String yyyymm, String caseType, String referenceNo,
			String sendDate) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("caseType", caseType);
		key.addKey("referenceNo", referenceNo);
		key.addKey("sendDate", sendDate);
		new CsiforinvesYYYYMMDAO(user, yyyymm).delete(key);
	}

	/** The area of a province by its name, or null. */
	public AreaBean getAreaByProvinceName(UserInfo user, String provinceName) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("provinceName", provinceName);
		k.setKeyNumber(1);
		return (AreaBean) new AreaDAO(user).equal(k);
	}
}
