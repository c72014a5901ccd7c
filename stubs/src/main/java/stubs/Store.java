// The in-memory tables of the service replacements in stubs/.
package stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * The in-memory tables of the service replacements in stubs/: rows are JSON objects kept by id,
 * seeded at start from data.json (the data that only a read reaches).
 */
@Component
public class Store {

    private final Map<String, Map<String, Map<String, Object>>> tables = new ConcurrentHashMap<>();

    public Store(ObjectMapper objectMapper) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            Map<String, List<Map<String, Object>>> seed = objectMapper.readValue(in,
                    new TypeReference<Map<String, List<Map<String, Object>>>>() { });
            seed.forEach((table, rows) -> rows.forEach(row -> add(table, row)));
        }
    }

    private Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** Keeps the row under its id, a new one where it has none, and gives the id. */
    public String add(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.values().removeIf(Objects::isNull);
        copy.putIfAbsent("id", UUID.randomUUID().toString().replace("-", ""));
        table(table).put(copy.get("id").toString(), copy);
        return copy.get("id").toString();
    }

    public List<String> addAll(String table, List<Map<String, Object>> rows) {
        return rows.stream().map(row -> add(table, row)).collect(Collectors.toList());
    }

    public Map<String, Object> get(String table, Object id) {
        return id == null ? null : table(table).get(id.toString());
    }

    public List<Map<String, Object>> getAll(String table, Collection<?> ids) {
        return ids.stream().map(id -> get(table, id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /** Sets the fields given, not null, on the row with the same id; false where there is none. */
    public boolean update(String table, Map<String, Object> changes) {
        Map<String, Object> row = get(table, changes.get("id"));
        if (row == null) {
            return false;
        }
        changes.forEach((field, value) -> {
            if (value != null) {
                row.put(field, value);
            }
        });
        return true;
    }

    public boolean delete(String table, Object id) {
        return id != null && table(table).remove(id.toString()) != null;
    }

    /** The rows equal to the condition in every field it gives (null or empty fields match all). */
    public List<Map<String, Object>> find(String table, Map<String, ?> condition) {
        return table(table).values().stream().filter(row -> matches(row, condition)).collect(Collectors.toList());
    }

    public Map<String, Object> findOne(String table, Map<String, ?> condition) {
        return find(table, condition).stream().findFirst().orElse(null);
    }

    private static boolean matches(Map<String, Object> row, Map<String, ?> condition) {
        if (condition == null) {
            return true;
        }
        return condition.entrySet().stream().allMatch(c -> c.getValue() == null || "".equals(c.getValue())
                || Objects.equals(String.valueOf(c.getValue()), String.valueOf(row.get(c.getKey()))));
    }

    /** One page, as PageRequest asks it ({pageNo, pageSize, condition}), as PageResponse answers. */
    public static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> pageRequest) {
        int pageNo = Math.max(1, ((Number) pageRequest.getOrDefault("pageNo", 1)).intValue());
        int pageSize = Math.max(1, ((Number) pageRequest.getOrDefault("pageSize", 10)).intValue());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("list", new ArrayList<>(rows.subList(Math.min(rows.size(), (pageNo - 1) * pageSize),
                Math.min(rows.size(), pageNo * pageSize))));
        return page;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> condition(Map<String, Object> pageRequest) {
        return (Map<String, Object>) pageRequest.get("condition");
    }

    public static Map<String, Object> of(Object... fieldsAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            map.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return map;
    }
}
