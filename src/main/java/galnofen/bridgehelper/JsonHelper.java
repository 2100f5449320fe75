/*
 * Converts objects to and from JSON through one shared Gson setup. Maps become arrays of key/value
 * entries and dates become epoch milliseconds. Enums are written by ordinal. Classes in the listed
 * packages are written as an id and class reference held by ObjectManager, not as their fields.
 * toJson wraps each value under "value0", and fromJson expects that wrapper back.
 */
package galnofen.bridgehelper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONObject;

public class JsonHelper {
	
	/**
	 * Evaluated as a double and cast, giving 2147483648 + 1 = 2147483649. Both public ids below
	 * share this value.
	 */
	private static final long CPP_MSB_1 = (long)Math.pow(2, 31) + 1; 
	public static final long CEREAL_POLYMORPHIC_ID = CPP_MSB_1;
	public static final long CEREAL_PTR_ID = CPP_MSB_1;
	
	private static String[] s_UserObjectPackages = new String[] { "galnofen" };
	
	public static boolean isUserType(Type t) {
		
		boolean result = false;
		
		// Type.toString for a Class gives "class " plus its name, so "class galnofen.x.Foo"
		// matches. Interfaces, arrays and parameterized types print differently and never count as
		// user types.
		String ts = t.toString();
		
		for (String pkg : s_UserObjectPackages) {
						
			if (ts.startsWith("class " + pkg + ".")) {
				
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	public static class MapSerialiser implements JsonDeserializer<Map>, JsonSerializer<Map> {

	    @Override public JsonElement serialize(Map map, Type type, JsonSerializationContext ctx)
	    {
			// Each entry is written as an object, so keys need not be strings. For example,
			// {1:"a"} becomes [{"key":1,"value":"a"}].
			JsonArray array = new JsonArray();

			for (Object k : map.keySet()) {
				JsonObject o = new JsonObject();
				o.add("key", ctx.serialize(k));
				o.add("value", ctx.serialize(map.get(k)));
				array.add(o);
			}
			return array;
	    }

	    @Override
	    public Map deserialize(JsonElement elem, Type type, JsonDeserializationContext ctx) {
	    	Object result = null;
			try {
				// The target type must carry its generic arguments. A raw Map type fails the cast,
				// and that failure is rethrown as JsonParseException like any other error here.
				ParameterizedType pt = (ParameterizedType)type;
				Type [] types = pt.getActualTypeArguments();
				
				Map map = new HashMap();
				
				for (JsonElement o : elem.getAsJsonArray()) {
					
					map.put(ctx.deserialize(o.getAsJsonObject().get("key"), types[0]),
							ctx.deserialize(o.getAsJsonObject().get("value"), types[1]));
				}
				result = map;
			} catch (Exception e) {
				throw new JsonParseException(e.getMessage()); 
			}
			return (Map)result;
	    }
	}
	
	public static class DateSerialiser implements JsonDeserializer<Date>, JsonSerializer<Date> {

	    @Override public JsonElement serialize(Date src, Type type, JsonSerializationContext ctx)
	    {
	        // Stored as milliseconds since the epoch, and read back by the same value in
	        // deserialize.
	        return new JsonPrimitive(src.getTime());
	    }

	    @Override
	    public Date deserialize(JsonElement elem, Type type, JsonDeserializationContext ctx) {
	    	Date result = null;
			try {
				long tick = elem.getAsLong();
				result = new Date(tick);
			} catch (Exception e) {
				throw new JsonParseException(e.getMessage()); 
			}
			return result;
	    }
	}
	
	public static class UserTypeAdapterFactory implements TypeAdapterFactory {

		@SuppressWarnings("unchecked")
		public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
			
			// Worked out once per type, so the adapter built below does not repeat the package
			// check on each read or write.
			final boolean isUserType = isUserType(type.getType());
			
			// The delegate is the adapter Gson would use if this factory did not exist. Non-user
			// types therefore keep their normal handling.
			final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
			TypeAdapter result = null;
			final TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
			
			// Enum types are left to EnumTypeAdapterFactory
			if (!Enum.class.isAssignableFrom(type.getRawType()) && type.getRawType() != Enum.class) {

				result = new TypeAdapter<T>() {
					
					@Override
					public T read(JsonReader reader) throws IOException {
						
						T rc = null;
						// The whole element is read first, so a user type can take its "id" field
						// while other types are rebuilt from the tree.
						JsonElement jsonElement = (JsonElement) elementAdapter.read(reader);
						if (isUserType) {
							// A user type is resolved by id from ObjectManager, not rebuilt from
							// JSON. The id must belong to an object it still holds.
							int id = jsonElement.getAsJsonObject().get("id").getAsInt();
							rc = (T)ObjectManager.getInstance().getObject(id);
						} else
							rc = delegate.fromJsonTree(jsonElement);
						
						return rc;
					}
					
					@Override
					public void write(JsonWriter writer, T value) throws IOException {
						
						if (value == null) {
							writer.nullValue();
							return;
						}
						if (isUserType) {
							writer.beginObject();
							writer.name("id").value(ObjectManager.getObjectID(value));
							// Nested class names such as a.B$C are written as a.B.C.
							writer.name("class").value(value.getClass().getName().replaceAll("\\$", "."));
							writer.endObject();
							
							// Retain the object so that it is not collected by GC
							ObjectManager.getInstance().retainObject(value);
						} else
							delegate.write(writer, value);
					}
				};
			}
			return result;
		}
	}
	
	public static class EnumTypeAdapterFactory implements TypeAdapterFactory {
	    @SuppressWarnings("unchecked")
		public <TT> TypeAdapter<TT> create(Gson gson, TypeToken<TT> type) {
	        Class<? super TT> rawType = type.getRawType();
	        // Returning null tells Gson to try the next factory, and the base Enum type itself is
	        // skipped.
	        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
	            return null;
	        }
	        if (!rawType.isEnum()) {
	            // An enum constant with a body is a subclass, so its parent holds the real
	            // constants.
	            rawType = rawType.getSuperclass(); // handle anonymous subclasses
	        }
	        return (TypeAdapter<TT>) new ModdedEnumTypeAdapter(rawType);
	    }
	    
	    public class ModdedEnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
	        private final Map<Integer, T> m_OrdinalToConstant = new HashMap<Integer, T>();

	        public ModdedEnumTypeAdapter(Class<T> classOfT) {
	            for (T constant : classOfT.getEnumConstants()) {
	                m_OrdinalToConstant.put(constant.ordinal(), constant);
	            }
	        }

			public T read(JsonReader in) throws IOException {
	            if (in.peek() == JsonToken.NULL) {
	                in.nextNull();
	                return null;
	            }
	            // An ordinal with no matching constant yields null instead of an error.
	            return m_OrdinalToConstant.get(in.nextInt());
	        }

	        public void write(JsonWriter out, T value) throws IOException {
	            if (value == null) {
	                out.nullValue();
	                return;
	            }
	            out.value(value.ordinal());
	        }
	    }
	}
	
	private static Gson s_Gson = new GsonBuilder()
    .registerTypeHierarchyAdapter(Map.class, new JsonHelper.MapSerialiser())
	.registerTypeHierarchyAdapter(Date.class, new JsonHelper.DateSerialiser())
	.registerTypeAdapterFactory(new EnumTypeAdapterFactory())
	.registerTypeAdapterFactory(new UserTypeAdapterFactory())
	.setPrettyPrinting()
	.excludeFieldsWithoutExposeAnnotation().create();
	
	private static JsonParser s_Parser = new JsonParser();
	/**
	 * Serialize an object
	 * @param o
	 * @return the serialized object
	 */
	public static String toJson(Object o) {
		
		// The value is wrapped under "value0"
		JsonObject jo = new JsonObject();
		
		// For example, toJson(5) produces an object with one field, "value0": 5.
		jo.add("value0", s_Gson.toJsonTree(o));
		return s_Gson.toJson(jo);
	}
	
	public static <T> T fromJson(String json, Type t) {
		
		// The input must be a JSON object at the top level, or the cast fails. If "value0" is
		// absent, Gson receives null.
		JsonObject object = (JsonObject)s_Parser.parse(json);
		
		return s_Gson.fromJson(object.get("value0"), t);
	}
	
	public static String toJson(Iterator iterator) {
		
		String rc = null;
		
		if (iterator != null) {
			
			List array = new ArrayList(); 
			while (iterator.hasNext()) 
				array.add(iterator.next());
			// The items are gathered into a list and go through the wrapped toJson above. A null
			// iterator gives null, and an empty one gives an empty array under "value0".
			rc = toJson(array);
		}
		
		return rc;
	}
	
	public static String toJson(Map<String, Object> map) {
		// Goes through org.json instead of Gson, so there is no "value0" wrapper and none of the
		// custom adapters apply.
		return (map == null ? null : new JSONObject(map).toString());
	}
}
