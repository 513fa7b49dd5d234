package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BillheaderBean and a Record of billheader@adc.
public class BillheaderRecord {
	public static Record getRecord(BillheaderBean bean) {
		return BeanRecord.toRecord(bean, "billheader@adc");
	}

	public static BillheaderBean getBillheaderBean(Record record) {
		return (BillheaderBean) BeanRecord.toBean(record, BillheaderBean.class);
	}
}
