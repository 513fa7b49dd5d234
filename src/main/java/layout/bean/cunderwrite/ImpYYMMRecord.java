package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ImpYYMMBean and a Record of impYYMM@cunderwrite.
public class ImpYYMMRecord {
	public static Record getRecord(ImpYYMMBean bean) {
		return BeanRecord.toRecord(bean, "impYYMM@cunderwrite");
	}

	/**
	 * The cast relies on toBean building an instance of ImpYYMMBean.class.
	 */
	public static ImpYYMMBean getImpYYMMBean(Record record) {
		return (ImpYYMMBean) BeanRecord.toBean(record, ImpYYMMBean.class);
	}
}
