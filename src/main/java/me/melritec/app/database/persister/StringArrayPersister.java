package me.melritec.app.database.persister;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Stores a String[] in one text column as a JSON array, every item in double quotes, e.g.
 * ["12","34"], so FtEventDao can match an item with like '%"12"%'. A NULL column reads back as
 * an empty array.
 */
public class StringArrayPersister extends StringType {

	private static final StringArrayPersister singleton = new StringArrayPersister();
	private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	private StringArrayPersister() {
		super(SqlType.STRING, new Class<?>[] { String[].class });
	}

	public static StringArrayPersister getSingleton() {
		return singleton;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object javaObject) {
		return gson.toJson(javaObject, String[].class);
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) {
		String[] items = (sqlArg == null) ? null : gson.fromJson((String) sqlArg, String[].class);
		return (items == null) ? new String[0] : items;
	}

	@Override
	public Object resultToJava(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
		return sqlArgToJava(fieldType, resultToSqlArg(fieldType, results, columnPos), columnPos);
	}

	/**
	 * True so that ORMLite keeps the empty array read for a NULL column instead of returning null.
	 */
	@Override
	public boolean isStreamType() {
		return true;
	}
}
