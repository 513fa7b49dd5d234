package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FaxApproveBean and a Record of faxApprove@adc.
public class FaxApproveRecord {
	public static Record getRecord(FaxApproveBean bean) {
		// The layout name must match the row type of FaxApproveBean.
		return BeanRecord.toRecord(bean, "faxApprove@adc");
	}

	public static FaxApproveBean getFaxApproveBean(Record record) {
		// The cast throws ClassCastException on any other type.
		return (FaxApproveBean) BeanRecord.toBean(record, FaxApproveBean.class);
	}
}
