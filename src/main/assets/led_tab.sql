CREATE TABLE led_tab (_id INTEGER PRIMARY KEY, title TEXT, content TEXT, fav INTEGER DEFAULT 0);
INSERT INTO led_tab (title, content, fav) VALUES ('Пример', 'Лидер ведёт за собой прежде всего примером. Люди смотрят на то, что он делает, а не только слушают, что он говорит.', 0);
INSERT INTO led_tab (title, content, fav) VALUES ('Цель', 'Хороший руководитель ясно видит цель и умеет объяснить её команде так, чтобы каждый понял своё место в общем деле.', 0);
INSERT INTO led_tab (title, content, fav) VALUES ('Доверие', 'Доверие строится годами и теряется за минуту. Держите слово и признавайте свои ошибки.', 0);
INSERT INTO led_tab (title, content, fav) VALUES ('Умение слушать', 'Слушайте больше, чем говорите. Лучшие идеи часто приходят от тех, кого редко спрашивают.', 0);
INSERT INTO led_tab (title, content, fav) VALUES ('Ответственность', 'Успех принадлежит команде, а ответственность за неудачу берёт на себя лидер.', 0);
