package app.cache.data.sqlite;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ads.inland.mediation.adapter.ValueCache;
import app.library.model.Book;

/** Reads a stored row's summary (a JSON array of books: title, author, url) into its value cache. */
public final class ValueCacheParser {
    private ValueCacheParser() {
    }

    public static ValueCache parse(String summary) {
        List<Book> books = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(summary);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                Book book = new Book();
                book.setTitleAndAuthor(item.optString("title", null), item.optString("author", null));
                book.setUrl(item.optString("url", null));
                books.add(book);
            }
        } catch (Exception ignored) {
        }
        return new ValueCache(books);
    }
}
