/*
 * Both helpers only delegate to BeanRecord. The layout name is a literal, so renaming the bean
 * class leaves the target layout unchanged.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_saledetailBean and a Record of clinic_saledetail@cunderwrite.
public class Clinic_saledetailRecord {
	public static Record getRecord(Clinic_saledetailBean bean) {
		return BeanRecord.toRecord(bean, "clinic_saledetail@cunderwrite");
	}

	public static Clinic_saledetailBean getClinic_saledetailBean(Record record) {
		return (Clinic_saledetailBean) BeanRecord.toBean(record, Clinic_saledetailBean.class);
	}
}
