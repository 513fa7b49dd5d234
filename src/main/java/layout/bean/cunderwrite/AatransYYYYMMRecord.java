package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AatransYYYYMMBean and a Record of aatransYYYYMM@cunderwrite.
public class AatransYYYYMMRecord {
	public static Record getRecord(AatransYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "aatransYYYYMM@cunderwrite");
	}

	public static AatransYYYYMMBean getAatransYYYYMMBean(Record record) {
		return (AatransYYYYMMBean) BeanRecord.toBean(record, AatransYYYYMMBean.class);
	}
}
