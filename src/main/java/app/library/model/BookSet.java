package app.library.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BookSet {


    public int page;
    public int size;
    public List<Book> books;
    public List<BookSetFile> downloadTasks;

    public BookSet(int page, int size) {
        this.page = page;
        this.size = size;
    }

    // Clones each non-null book; books that cannot be cloned are skipped.
    @Nullable
    public static List<Book> copyBooks(@Nullable List<Book> source) {
        if (source == null) return null;
        List<Book> books = new ArrayList<>();
        for (Book book : source) if (book != null) {
            try {
                books.add((Book) book.clone());
            } catch (CloneNotSupportedException e) {

            }
        }
        return books;
    }
    public BookSet copy() {
        BookSet c = new BookSet(page, size);
        c.books = copyBooks(books);
        c.downloadTasks = downloadTasks == null ? null : new ArrayList<>(downloadTasks);
        return c;
    }

    public List<Book> getBooks() {
        return books;
    }
    public void setBooks(List<Book> books) {
        if (this.books == null) {
            this.books = new ArrayList<>();
        }
        this.books = books;
    }

    public List<BookSetFile> getDownloadTasks() {
        return downloadTasks;
    }
}
